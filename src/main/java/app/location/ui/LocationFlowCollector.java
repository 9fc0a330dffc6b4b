/*
 * Flow decorator that, on each collect call, collects the source flow through a new CountedEmitter
 * built around the downstream collector and six Compose state holders. The constructor only stores
 * references, so no work happens until collect runs. The state holders are shared by reference, so
 * repeated or concurrent collections all read and write the same UI state, while each collection
 * gets its own emitter.
 */
package app.location.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationFlowCollector implements Flow {

    public final Flow source;
    public final MutableState normalizedValue;
    /**
     * The request counter is passed as the int-specialised MutableIntState rather than as a boxed
     * MutableState like the others.
     */
    public final MutableIntState requestCounter;
    public final MutableState collectionSize;
    public final MutableState weights;
    public final MutableState query;
    public final MutableState message;

    public LocationFlowCollector(
            Flow source,
            MutableState normalizedValue,
            MutableIntState requestCounter,
            MutableState collectionSize,
            MutableState weights,
            MutableState query,
            MutableState message) {
        this.source = source;
        this.normalizedValue = normalizedValue;
        this.requestCounter = requestCounter;
        this.collectionSize = collectionSize;
        this.weights = weights;
        this.query = query;
        this.message = message;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        CountedEmitter emitter = new CountedEmitter(
                collector,
                this.normalizedValue,
                this.requestCounter,
                this.collectionSize,
                this.weights,
                this.query,
                this.message
        );
        // The source runs in the caller's continuation, so cancelling the downstream collection
        // also stops the upstream collection.
        Object object = this.source.collect(emitter, continuation);
        // The suspension marker is passed through; anything else completes with Unit.
        return object == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? object : Unit.INSTANCE;
    }
}
