package app.network;

// Holds the suspended state of BackendApi.executeWithRetry.
public final class ExecuteWithRetryContinuation extends ob.c_2 {
    /**
     * L$0 keeps a value alive across a suspension so that the resumed executeWithRetry can read
     * it.
     */
    public yb.c_2 L$0;
    public Object result;
    public int label;
    public final BackendApi owner;

    public ExecuteWithRetryContinuation(BackendApi apiClient, mb.c_2 continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithRetry(null, this);
    }
}
