/*
 * A coroutine frame that stores the resumed value and label, then re-enters BackendApi.fetchRaw,
 * passing only itself.
 */
package app.network;

// Holds the suspended state of BackendApi.fetchRaw.
public final class FetchRawContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi owner;

    public FetchRawContinuation(BackendApi apiClient, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the bits below it.
        this.label |= Integer.MIN_VALUE;
        // fetchRaw takes no argument other than the continuation, so this frame is the only thing
        // passed.
        return this.owner.fetchRaw(this);
    }
}
