/*
 * Keeps the suspended state of BackendApi.ensureProfile. When resumed, it stores the incoming
 * result and calls that method again, passing itself as the continuation.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureProfileContinuation extends ContinuationImpl {
    public UserProfileDto L$0;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public EnsureProfileContinuation(BackendApi backendApi, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001 (-2147483647).
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureProfile(this);
    }
}
