/*
 * A coroutine frame that keeps the value it was resumed with and its resume label, then re-enters
 * BackendApi.exchangeToken with itself as the continuation.
 */
package app.network;

// Holds the suspended state of BackendApi.exchangeToken.
public final class ExchangeTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi owner;

    public ExchangeTokenContinuation(BackendApi apiClient, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, and only this frame is handed over.
        return this.owner.exchangeToken(null, this);
    }
}
