/*
 * Between suspensions it stores a UserProfileDto and the resume label. invokeSuspend records the
 * incoming result, sets label's top bit to mark a resumption, then calls updateProfile with this
 * object so its state machine continues from label.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of BackendApi.updateProfile.
public final class UpdateProfileContinuation extends ContinuationImpl {
    public UserProfileDto userProfile;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public UpdateProfileContinuation(BackendApi backendApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateProfile(null, null, null, this);
    }
}
