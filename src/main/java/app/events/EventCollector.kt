/*
 * Adapts one FlowCollector class to several unrelated collection jobs, chosen by the kind number,
 * and reuses the untyped source, target and delegate fields as whatever that kind needs. Each emit
 * call casts those fields back to the types its branch expects, so the constructor arguments for a
 * kind must match the casts in that branch. Kind 0 handles the SSE stream for SseRetryLoop. The
 * two typed constructors build kinds 2 and 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.events

import androidx.activity.BackEventCompat
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.coroutine.JobReplacedException
import androidx.compose.material3.FloatingActionButtonElevationAnimatable as ElevationAnimatable
import app.viewmodel.MutableStateHolder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Holds no state of its own beyond the three fields. Mutable state lives in the Ref or State
 * objects passed in, so the caller sees each change.
 */
class EventCollector<T>(
    @JvmField val source: Any,
    @JvmField val target: Any,
    @JvmField val delegate: Any,
    @JvmField val kind: Int,
) : FlowCollector<T> {

    /**
     * Builds a drop-while collector. Values are skipped while the predicate returns true. The
     * first false result flips matched, and every value after that is passed to downstream
     * unchecked.
     */
    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<T>, predicate: suspend (T) -> Boolean) :
        this(predicate, matched, downstream, 2)

    /**
     * Builds a collector that hands each value to downstream inside emitContext. The thread
     * context elements are computed once here instead of on every emit.
     */
    constructor(downstream: FlowCollector<T>, emitContext: CoroutineContext) :
        this(emitContext, threadContextElements(emitContext), emitInto(downstream), 3)

    /**
     * Forwards every event except the open marker. The marker itself is never passed downstream
     * and is only used to reset shared retry state.
     */
    suspend fun handleEvent(event: RawSseEvent) {
        val downstream = delegate as FlowCollector<RawSseEvent>
        val reconnecting = target as Ref.BooleanRef
        if (event.type != "__sse_open__") {
            downstream.emit(event)
            return
        }
        // The stream is open again: reset the retry delay.
        (source as Ref.LongRef).element = 2000L
        // The reconnecting flag is set by SseRetryLoop after a failure, so the synthetic
        // sse_reconnected event follows a reconnect and not the first connection.
        if (reconnecting.element) {
            downstream.emit(RawSseEvent("sse_reconnected", JsonObject(emptyMap())))
        }
        reconnecting.element = false
        AppEventBus.connectionState.value = ConnectionState.Connected
    }

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> handleEvent(value as RawSseEvent)
            1 -> {
                val cached = value as BackEventCompat
                // Reports back-gesture progress only while the list in source holds more than one
                // entry.
                if ((source as MutableState<List<*>>).value.size > 1) {
                    (target as MutableState<Boolean>).value = true
                    (delegate as MutableFloatState).floatValue = cached.progress
                }
            }
            2 -> {
                // Example with predicate "< 3" and values 1, 2, 5, 1: 1 and 2 are dropped, 5 fails
                // the predicate and is emitted, then the final 1 is emitted because the flag is
                // already set.
                if ((target as Ref.BooleanRef).element) {
                    (delegate as FlowCollector<T>).emit(value)
                } else if (!(source as suspend (T) -> Boolean).invoke(value)) {
                    target.element = true
                    (delegate as FlowCollector<T>).emit(value)
                }
            }
            3 -> {
                // Runs downstream.emit under the stored context without dispatching, with the
                // precomputed thread context elements applied around it.
                withContextUndispatched(source as CoroutineContext, value, target, delegate as suspend (T) -> Unit)
            }
            4 -> {
                val actualEvent = value as Boolean
                // When the value is true, source receives the comparison function applied to the
                // holder's current value and pending value. When it is false, source is simply set
                // to false.
                val realIntent = target as MutableStateHolder
                (source as MutableState<Boolean>).value = if (actualEvent) (delegate as MutableState<(Any?, Any?) -> Boolean>).value.invoke(realIntent.state.currentValue(), realIntent.pendingValue.value) else false
            }
            5 -> {
                val event = value as Interaction
                val list = source as ArrayList<Interaction>
                // The list holds the interactions still in progress. Each end event removes its
                // matching start, and interaction types not listed here leave the list unchanged.
                when (event) {
                    is HoverInteraction.Enter -> list.add(event)
                    is HoverInteraction.Exit -> list.remove(event.enter)
                    is FocusInteraction.Focus -> list.add(event)
                    is FocusInteraction.Unfocus -> list.remove(event.focus)
                    is PressInteraction.Press -> list.add(event)
                    is PressInteraction.Release -> list.remove(event.press)
                    is PressInteraction.Cancel -> list.remove(event.press)
                }
                // The most recent still-active interaction drives the elevation, and null when
                // none remain. A new animation is launched in the target scope on every emission.
                val last = list.lastOrNull()
                val animatable = delegate as ElevationAnimatable
                (target as CoroutineScope).launch { animatable.animateElevation(last) }
            }
            else -> {
                (source as Ref.ObjectRef<Job?>).element?.let { previous ->
                    previous.cancel(JobReplacedException())
                    // Waits for the cancelled block to finish so that two blocks never run at
                    // once.
                    previous.join()
                }
                // UNDISPATCHED starts the new block in the current thread right away, up to its
                // first suspension point.
                val scope = target as CoroutineScope
                val block = delegate as suspend (T) -> Unit
                // Only the block for the latest value keeps running.
                source.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { block(value) }
            }
        }
    }

    private companion object {
        /**
         * Wraps downstream.emit as a suspend lambda so the kind 3 branch can pass it as its block.
         */
        fun <T> emitInto(downstream: FlowCollector<T>): suspend (T) -> Unit = { downstream.emit(it) }
    }
}
