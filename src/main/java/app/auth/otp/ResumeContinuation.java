package app.auth.otp;

public final class ResumeContinuation extends ob.c_2 {
    public final AuthFlow this$0;
    public int label;
    public Object result;

    public ResumeContinuation(AuthFlow authFlow, ob.c_2 continuation) {
        super(continuation);
        this.this$0 = authFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value. Then it sets the top bit of label, keeping its lower bits,
        // before runSuspended is entered again with this same object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthFlow.runSuspended(this.this$0, this);
    }
}
