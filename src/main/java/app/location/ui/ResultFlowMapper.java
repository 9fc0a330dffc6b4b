package app.location.ui;

import app.network.SseEventCollector;

import ib.i0_2;

/**
 * Wraps each downstream collector in a new SseEventCollector over x.
 */
public final class ResultFlowMapper implements nc.h_2 {
    public final nc.h_2 x;
    // Selects the collector variant that wraps the downstream collector.
    public final int substr;

    public ResultFlowMapper(nc.h_2 x, int substr) {
        this.substr = substr;
        this.x = x;
    }

    @Override
    public final Object collect(nc.i flowCollector, mb.c_2 continuation) {
        // substr 0 passes mode 3, substr 1 passes 5, and any other value passes 6.
        switch (this.substr) {
            case 0: {
                SseEventCollector collectors = new SseEventCollector(flowCollector, 3);
                nc.h_2 flow = this.x;
                Object object = flow.collect(collectors, continuation);
                // The suspension marker is returned as is, so the caller suspends. Any other
                // upstream result becomes i0_2.a.
                return object != nb.a_2.COROUTINE_SUSPENDED ? i0_2.a : object;
            }
            case 1: {
                SseEventCollector collectors = new SseEventCollector(flowCollector, 5);
                nc.h_2 flow = this.x;
                Object object = flow.collect(collectors, continuation);
                return object != nb.a_2.COROUTINE_SUSPENDED ? i0_2.a : object;
            }
            default: {
                SseEventCollector collectors = new SseEventCollector(flowCollector, 6);
                nc.h_2 flow = this.x;
                Object object = flow.collect(collectors, continuation);
                return object != nb.a_2.COROUTINE_SUSPENDED ? i0_2.a : object;
            }
        }
    }
}
