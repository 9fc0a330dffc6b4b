package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries the state of getMyQuestions across suspension (the call the question picker made as fetchConfig).
 */
public final class FetchConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi this$0;

    public FetchConfigContinuation(BackendApi backendApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of this frame, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMyQuestions(this);
    }
}
