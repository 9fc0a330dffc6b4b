package app.network;

import coroutines.BaseContinuation;

/**
 * This holds resumption state for BackendApi.fetchMeta and passes this same object back in.
 */
public final class RepositoryContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final BackendApi owner;

    public RepositoryContinuation(BackendApi apiClient, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set, and its lower bits are kept unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMeta(this);
    }
}
