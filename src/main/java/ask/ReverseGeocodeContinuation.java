/*
 * Continuation for the reverseGeocode suspend function that records the resume value and passes
 * itself back to that function.
 */
package ask;

import app.ask.ReverseGeocodeKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReverseGeocodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ReverseGeocodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention that marks this call as a
        // resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return ReverseGeocodeKt.reverseGeocode(null, 0.0, 0.0, this);
    }
}
