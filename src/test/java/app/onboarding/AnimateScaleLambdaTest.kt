/*
 * Runs AnimateScaleLambda on an Animatable under a frame clock that never waits, and reads the
 * settled scale. Variant 0 stays at 1 starting from 1, variant 5 rises from 0 to 1, and variants 2
 * and 9 end at 0.
 */
package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AnimateScaleLambdaTest {

    /** Hands out frames 16 ms apart, so the springs settle without waiting. */
    private val clock = object : MonotonicFrameClock {
        var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            // Each frame advances time by 16 ms, so the animation finishes without real waiting.
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    private fun settle(start: Float, variant: Int): Float = runBlocking(clock) {
        val scale = Animatable(start)
        // runBlocking(clock) puts the clock into the coroutine context, which is where Animatable
        // draws its frames from.
        AnimateScaleLambda(scale, null, variant).invoke(this)
        scale.value
    }

    @Test
    fun pressSpringsBackToFullSizeWhileOnlyVariantFiveGrowsAndTheOthersShrink() {
        assertEquals(1.0f, settle(1.0f, 0), 0.001f)
        assertEquals(1.0f, settle(0.0f, 5), 0.001f)
        assertEquals(0.0f, settle(1.0f, 2), 0.001f)
        assertEquals(0.0f, settle(1.0f, 9), 0.001f)
    }
}
