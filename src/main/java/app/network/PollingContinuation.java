package app.network;

import coroutines.BaseContinuation;

/**
 * This holds resumption state for BackendApi.searchNearby and passes itself back in.
 */
public final class PollingContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final BackendApi owner;

    public PollingContinuation(BackendApi apiClient, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumption passes null or 0 for every search argument, and only this continuation is
        // given.
        return this.owner.searchNearby(null, null, null, 0, null, null, null, this);
    }
}
