package app.location.ui;

import ib.i0_2;

import y0.t0;
import y0.z0_2;

/**
 * Collects source through a CountedEmitter that shares the search state holders.
 */
public final class LocationFlowCollector implements nc.h_2 {

    public final n4.o_2 source;
    public final t0 normalizedValue;
    public final z0_2 requestCounter;
    public final t0 collectionSize;
    public final t0 weights;
    public final t0 query;
    public final t0 message;

    public LocationFlowCollector(
            n4.o_2 source,
            t0 normalizedValue,
            z0_2 requestCounter,
            t0 collectionSize,
            t0 weights,
            t0 query,
            t0 message) {
        this.source = source;
        this.normalizedValue = normalizedValue;
        this.requestCounter = requestCounter;
        this.collectionSize = collectionSize;
        this.weights = weights;
        this.query = query;
        this.message = message;
    }

    @Override
    public final Object collect(nc.i collector, mb.c_2 continuation) {
        // Each collect call builds its own emitter, so separate collections do not share one.
        CountedEmitter emitter = new CountedEmitter(
                collector,
                this.normalizedValue,
                this.requestCounter,
                this.collectionSize,
                this.weights,
                this.query,
                this.message
        );
        Object object = this.source.collect(emitter, continuation);
        // The suspension marker is passed through; anything else completes with i0_2.a.
        return object == nb.a_2.COROUTINE_SUSPENDED ? object : i0_2.a;
    }
}
