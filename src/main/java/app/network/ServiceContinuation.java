/*
 * Carries a suspended BackendApi.fetchCurrentProfile call between resumptions, together with the
 * resumed value and state number.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This adds a UserProfileDto slot next to result and label for BackendApi.fetchCurrentProfile.
 */
public final class ServiceContinuation extends ContinuationImpl {
    public UserProfileDto state;
    public Object result;
    public int label;
    public final BackendApi owner;

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit marks a resumption in the Kotlin coroutine convention.
        // fetchCurrentProfile is re-entered with this object as its only argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCurrentProfile(this);
    }

    public ServiceContinuation(BackendApi apiClient, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }
}
