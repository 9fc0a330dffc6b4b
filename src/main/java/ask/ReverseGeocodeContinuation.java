package ask;

public final class ReverseGeocodeContinuation extends ob.c_2 {
    public Object result;
    public int label;

    public ReverseGeocodeContinuation(mb.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so reverseGeocode can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return AttachmentScreenKt.reverseGeocode(null, 0.0, 0.0, this);
    }
}
