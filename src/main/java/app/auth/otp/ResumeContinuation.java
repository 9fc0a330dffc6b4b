/*
 * Continuation that re-enters AuthFlow.runSuspended when a suspended call resumes.
 */
package app.auth.otp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final AuthFlow this$0;
    public int label;
    public Object result;

    public ResumeContinuation(AuthFlow authFlow, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value first, then sets the sign bit of label so it reads negative
        // before the flow runs again.
        this.label |= Integer.MIN_VALUE;
        return AuthFlow.runSuspended(this.this$0, this);
    }
}
