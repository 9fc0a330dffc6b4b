/*
 * Runs one of two suspend jobs picked by kind. With kind 0, it installs a new c1_2 in an e1_2,
 * runs block on value while holding that e1_2's lock, and then clears the slot. With any other
 * kind, it builds a location flow from snapshots of several y0.t0 states and debounces it by a
 * timeout. It merges the mapped results with a suggestion coroutine that uses a PlaceResolver, and
 * collects them into a LocationResultCollector until the merged flow ends.
 */
package app.input2

import app.ask.FeedbackActions
import app.compose.lambdas.DispatchLambda
import app.config.ConfigException
import app.geo.PlaceResolver
import app.location.ui.LocationFlowCollector
import app.location.ui.LocationResultCollector
import app.location.ui.ResultFlowMapper
import app.location.ui.SuggestLocationsCoroutine
import app.input2.a1_2
import app.input2.c1_2
import app.input2.e1_2

/**
 * The fields have no fixed types: each branch casts them differently, so extra is an e1_2 for kind
 * 0 and a y0.t0 otherwise, and a mismatch throws ClassCastException.
 */
class DebounceCollector(
    private val kind: Int,
    private val timerJob: Any?,
    private val innerBlock: Any?,
    private val pendingScope: Any?,
    private val collector: Any?,
    private val value: Any?,
    private val holder: Any?,
    private val extra: Any?,
    private val stateHolder: Any?,
    private val block: Any?
) {

    suspend fun invoke(scope: kc.d0_2): Any? {
        return if (kind == 0) invokeFirst(scope) else invokeSecond(scope)
    }

    private suspend fun invokeFirst(scope: kc.d0_2): Any? {
        val mutex = extra as e1_2
        val priority = stateHolder as a1_2
        // The non-null assertion throws if the coroutine context holds no element for this key.
        val job = scope.coroutineContext.get(kc.j1_2.a)!! as kc.k1_2
        val mutator = c1_2(priority, job)
        e1_2.a(mutex, mutator)
        val lock = mutex.b
        // The lock is taken before block runs, and the outer finally always releases it, even when
        // block throws.
        lock.d()
        try {
            val result = try {
                (block as suspend (Any?) -> Any?).invoke(value)
            } finally {
                // Clear the current mutator only if it is still this one
                val current = mutex.a
                // The loop retries only while the slot still holds this mutator, so a mutator
                // installed meanwhile by another call is left in place.
                while (!current.compareAndSet(mutator, null) && current.get() == mutator) {
                }
            }
            return result
        } finally {
            lock.f(null)
        }
    }

    private suspend fun invokeSecond(scope: kc.d0_2): Any {
        val timerState = timerJob as y0.t0
        // These states are read through snapshots, so later changes reach locationFlow as new
        // emissions.
        val snapshots = y0.q_2.H(FeedbackActions(timerState, 8))
        val source = n4.o_2(snapshots, 6)
        val innerState = innerBlock as y0.t0
        val pendingState = pendingScope as y0.z0_2
        val collectorState = collector as y0.t0
        val valueState = value as y0.t0
        val holderState = holder as y0.t0
        val extraState = extra as y0.t0
        val locationFlow = LocationFlowCollector(source, innerState, pendingState, collectorState, valueState, holderState, extraState)
        var flow: nc.h_2
        flow = locationFlow
        val durations = ic.b_2.b
        val timeout = ic.h_2.k(400, ic.d_2.MILLISECONDS)
        // positive is only 0 or 1, and a non-positive timeout gives a timeoutMillis of 0.
        val positive = if (timeout > 0L) 1 else 0
        val timeoutMillis: Long
        if (positive == 1) {
            // Rounds the timeout up to whole milliseconds
            timeoutMillis = ic.b_2.c(ic.b_2.f(timeout, ic.h_2.l(999999L, ic.d_2.NANOSECONDS)))
        } else {
            timeoutMillis = if (positive == 0) 0L else throw ConfigException()
        }
        // A zero timeout skips debouncing and leaves flow as the raw locationFlow.
        if (timeoutMillis >= 0L) {
            if (timeoutMillis != 0L) {
                val timeoutSelector = DispatchLambda(4, timeoutMillis)
                val debounced = nc.m_2(timeoutSelector, locationFlow, null)
                flow = n4.o_2(debounced, 3)
            }
            // The mapping uses whichever flow was chosen above, debounced or not.
            val mapped = nc.u0_2.j(ResultFlowMapper(flow, 0))
            val resolver = stateHolder as PlaceResolver
            val suggestBlock = block as y0.z0_2
            val suggestCollector = collector as y0.t0
            val suggestValue = value as y0.t0
            val suggestions = SuggestLocationsCoroutine(resolver, suggestBlock, suggestCollector, suggestValue, null)
            val concurrency = nc.c0_2.a
            val latest = nc.b0_2(suggestions, null)
            val overflow = mc.a_2.SUSPEND
            val context = mb.i.a
            // Both sources feed one flow, and SUSPEND makes a full buffer suspend the sender
            // rather than drop values.
            val results: oc.f_2 = oc.j_2(latest, mapped, context, -2, overflow)
            val resultBlock = block as y0.z0_2
            val resultHolder = holder as y0.t0
            val resultExtra = extra as y0.t0
            val resultTimer = timerJob as y0.t0
            val resultValue = value as y0.t0
            val resultCollector = LocationResultCollector(resultBlock, resultHolder, resultExtra, resultTimer, resultValue)
            // collect suspends until the merged flow finishes, and only then is Unit returned.
            results.collect(resultCollector)
            return kotlin.Unit
        }
        throw IllegalArgumentException("Debounce timeout should not be negative")
    }

}
