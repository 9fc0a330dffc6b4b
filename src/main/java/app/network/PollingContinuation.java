/*
 * Carries the resumed value and state number of a suspended BackendApi.searchNearby call.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This holds resumption state for BackendApi.searchNearby and passes itself back in.
 */
public final class PollingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi owner;

    public PollingContinuation(BackendApi apiClient, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit flags a resumption, as Kotlin coroutine continuations do. The other
        // searchNearby arguments are passed as null or 0, with this object last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchNearby(null, null, null, 0, null, null, null, this);
    }
}
