/*
 * Keeps the suspended state of BackendApi.fetchUser. On resumption it saves the result, flags
 * label and calls fetchUser again with itself as the continuation.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserContinuation extends ContinuationImpl {
    public UserProfileDto L$0;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public FetchUserContinuation(BackendApi backendApi, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit without touching the low bits: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null here, and this object goes in as the continuation.
        return this.this$0.fetchUser(null, this);
    }
}
