/*
 * Keeps the suspended state of BackendApi.updateLocation: two double slots, a boolean, a Mutex, a
 * boxed Double and an int. On resumption it stores the result, flags label and calls
 * updateLocation again with itself.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class UpdateLocationContinuation extends ContinuationImpl {
    public double D$0;
    public double D$1;
    public boolean Z$0;
    public Mutex L$0;
    public Double L$1;
    public int I$0;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public UpdateLocationContinuation(BackendApi backendApi, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit is set and the rest kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The numeric and boolean arguments are literal 0.0, 0.0 and false; they are not read from
        // D$0, D$1 or Z$0.
        return this.this$0.updateLocation(0.0, 0.0, false, this);
    }
}
