package app.network;

// Holds the suspended state of BackendApi.updateProfile.
public final class UpdateProfileContinuation extends ob.c_2 {
    public Object result;
    public int label;
    public final BackendApi owner;

    public UpdateProfileContinuation(BackendApi apiClient, ob.c_2 baseContinuation) {
        super(baseContinuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed call takes its progress from label and
        // result stored here.
        return this.owner.updateProfile(null, null, null, this);
    }
}
