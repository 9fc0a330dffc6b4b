/*
 * Keeps the suspended state of BackendApi.fetchAccount. On resumption it records the result, flags
 * label and calls fetchAccount again with itself as the continuation.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAccountContinuation extends ContinuationImpl {
    public boolean Z$0;
    public AccountData L$0;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public FetchAccountContinuation(BackendApi backendApi, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing in Integer.MIN_VALUE only sets the top bit: a label of 2 turns into -2147483646,
        // and the low bits stay readable.
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is the literal false and does not come from Z$0.
        return this.this$0.fetchAccount(false, this);
    }
}
