/*
 * Keeps the suspended state of BackendApi.fetchAccountInfo. On resumption it saves the result,
 * flags label and calls the method again with itself.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAccountInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi this$0;

    public FetchAccountInfoContinuation(BackendApi backendApi, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit is set and the rest kept, e.g. label 0 becomes -2147483648 and label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAccountInfo(this);
    }
}
