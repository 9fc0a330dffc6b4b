/*
 * Resumes BackendApi.getValidAccessToken by handing this same object back to it. Values stored in
 * its fields before a suspension are therefore still there afterwards.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Semaphore;

/**
 * This keeps delay, timeout, retry, attempt, permit and session values between resumptions of
 * BackendApi.getValidAccessToken.
 */
public final class SyncContinuation extends ContinuationImpl {
    public long delayMillis;
    public LoginResponseDto session;
    public Object result;
    public int label;
    public final BackendApi owner;
    public Semaphore permit;
    public int retries;
    public long timeoutMillis;
    public int attempt;

    public SyncContinuation(BackendApi apiClient, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit marks a resumption in the Kotlin coroutine convention, as opposed to a
        // first call that passes some other continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getValidAccessToken(this);
    }
}
