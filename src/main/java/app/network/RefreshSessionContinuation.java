/*
 * Keeps the suspended state of BackendApi.refreshSession, including a Mutex slot and two int
 * slots. On resumption it stores the result, flags label and calls refreshSession again with
 * itself as the continuation.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RefreshSessionContinuation extends ContinuationImpl {
    public Mutex L$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public RefreshSessionContinuation(BackendApi backendApi, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the top bit: label 1 becomes -2147483647, and the low bits that identify the
        // step are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(this);
    }
}
