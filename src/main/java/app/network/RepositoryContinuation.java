package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This holds resumption state for BackendApi.getMyQuestions (the question picker's fetchMeta) and passes this same object back in.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi owner;

    public RepositoryContinuation(BackendApi apiClient, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set, and its lower bits are kept unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMyQuestions(this);
    }
}
