/*
 * Runs SwipeSettleAction once per case inside runBlocking on a fake frame clock, then reports
 * which callback fired and what happened to the item list and the exited set. Each call to swipe
 * builds fresh lists, so no case sees another's results.
 */
package app.payouts

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SwipeSettleActionTest {

    /**
     * Each frame moves the clock 16 ms ahead with no real waiting, so the Animatable inside the
     * action can run to its end under runBlocking.
     */
    private val clock = object : MonotonicFrameClock {
        var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    private class Outcome(val settled: List<Any?>, val dismissed: List<Any?>, val left: List<String>, val exited: Set<Any?>)

    private fun swipe(offset: Float, reversed: Boolean = false): Outcome {
        val settled = ArrayList<Any?>()
        val dismissed = ArrayList<Any?>()
        val items = mutableStateListOf("first", "last")
        val exited = HashSet<Any?>()
        runBlocking(clock) {
            // The cases below show 100f acting as the threshold: an offset of 101 settles and one
            // of exactly 100 does not.
            val action = SwipeSettleAction(100f, 400f, exited, items, this, Animatable(offset), mutableStateOf(true),
                { item: Any? -> settled.add(item) }, { item: Any? -> dismissed.add(item) }, reversed)
            action.invoke()
        }
        return Outcome(settled, dismissed, items.toList(), exited)
    }

    @Test
    fun pastThePositiveThresholdReportsTheLastItemThePositiveEdgeNothingAndTheNegativeSideDismissesTheFirst() {
        val right = swipe(101f)
        assertEquals(listOf<Any?>("last"), right.settled)
        assertEquals(emptyList<Any?>(), right.dismissed)

        // With reversed set, the same positive offset of 101 reports nothing.
        assertEquals(emptyList<Any?>(), swipe(101f, reversed = true).settled)
        assertEquals(emptyList<Any?>(), swipe(100f).settled)

        // Past the negative threshold, the first item goes to the dismiss callback, is added to
        // exited and is removed from items, leaving only "last".
        val left = swipe(-101f)
        assertEquals(listOf<Any?>("first"), left.dismissed)
        assertEquals(setOf<Any?>("first"), left.exited)
        assertEquals(listOf("last"), left.left)
        assertEquals(emptyList<Any?>(), left.settled)
    }
}
