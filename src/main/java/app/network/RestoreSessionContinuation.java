/*
 * Keeps restoreSession's locals between suspensions: a LoginResponseDto, a Mutex, an int state and
 * the resume label. invokeSuspend stores the incoming result, sets label's top bit to mark a
 * resumption, and re-enters restoreSession with this object.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreSessionContinuation extends ContinuationImpl {
    public LoginResponseDto loginResponse;
    public kotlinx.coroutines.sync.Mutex lock;
    public int state;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public RestoreSessionContinuation(BackendApi backendApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreSession(null, this);
    }
}
