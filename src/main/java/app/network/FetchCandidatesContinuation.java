/*
 * A coroutine frame that records the resumed value and label, then re-enters
 * BackendApi.fetchCandidates with itself as the continuation.
 */
package app.network;

// Holds the suspended state of BackendApi.fetchCandidates.
public final class FetchCandidatesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi owner;

    public FetchCandidatesContinuation(BackendApi apiClient, kotlin.coroutines.Continuation<Object> baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and only this frame goes to the re-entered call.
        return this.owner.fetchCandidates(null, this);
    }
}
