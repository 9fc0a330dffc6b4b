/*
 * Flow adapter that collects the upstream flow x through an SseEventCollector wrapped around the
 * downstream collector. substr chooses the integer given to that wrapper, and otherwise all three
 * branches do the same work. Each collect call builds a fresh wrapper, passes suspension through
 * and finishes with Unit.
 */
package app.location.ui;

import app.network.SseEventCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultFlowMapper implements Flow {
    /**
     * The upstream is collected again on every collect call, so a cold upstream restarts each
     * time.
     */
    public final Flow x;
    // Selects the collector variant that wraps the downstream collector.
    public final int substr;

    public ResultFlowMapper(Flow x, int substr) {
        this.substr = substr;
        this.x = x;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mapping: substr 0 passes 3, substr 1 passes 5, and any other value, negative ones
        // included, passes 6, so substr 2 and -1 both give 6.
        switch (this.substr) {
            case 0: {
                SseEventCollector collectors = new SseEventCollector(flowCollector, 3);
                Flow flow = this.x;
                // The wrapper runs in the caller's continuation, so its emissions reach
                // flowCollector in the same coroutine.
                Object object = flow.collect(collectors, continuation);
                // The suspension marker is returned as is, so the caller suspends. Any other
                // upstream result becomes Unit.
                return object != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : object;
            }
            case 1: {
                SseEventCollector collectors = new SseEventCollector(flowCollector, 5);
                Flow flow = this.x;
                Object object = flow.collect(collectors, continuation);
                return object != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : object;
            }
            default: {
                SseEventCollector collectors = new SseEventCollector(flowCollector, 6);
                Flow flow = this.x;
                Object object = flow.collect(collectors, continuation);
                return object != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : object;
            }
        }
    }
}
