/*
 * Keeps syncPreferences' arguments across suspensions: an email, a name, three Boolean flags, an
 * Integer count and the resume label. invokeSuspend stores the incoming result, sets label's top
 * bit to mark a resumption, and re-enters syncPreferences with this object.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPreferencesContinuation extends ContinuationImpl {
    public String email;
    public Boolean flagOne;
    public Boolean flagThree;
    public Boolean flagTwo;
    public Integer count;
    public String name;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public SyncPreferencesContinuation(BackendApi backendApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPreferences(null, null, null, null, null, null, null, this);
    }
}
