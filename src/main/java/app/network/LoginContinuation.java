/*
 * Holds the resume point of BackendApi.login between suspensions. invokeSuspend saves the incoming
 * result, sets label's top bit to mark a resumption, and calls login again with this continuation.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi this$0;

    public LoginContinuation(BackendApi backendApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, null, this);
    }
}
