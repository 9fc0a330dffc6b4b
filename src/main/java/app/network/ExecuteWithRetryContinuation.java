/*
 * A coroutine frame for BackendApi.executeWithRetry. It keeps a saved function in L$0, the resumed
 * value and the label, then re-enters that method with itself.
 */
package app.network;

// Holds the suspended state of BackendApi.executeWithRetry.
public final class ExecuteWithRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 L$0;
    public Object result;
    public int label;
    public final BackendApi owner;

    public ExecuteWithRetryContinuation(BackendApi apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits that hold the resume point as they
        // were.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the function argument and hands over this frame, which still holds L$0.
        return this.owner.executeWithRetry(null, this);
    }
}
