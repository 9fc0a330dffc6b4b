/*
 * A two-argument suspend lambda that writes one captured UserProfileDto to UserProfileStore. It
 * uses the app Context taken from Dimension.appContext. All five index values run the same body:
 * reject a failed result, require a non-null context, then call saveProfile. The body never
 * returns COROUTINE_SUSPENDED, so a run completes in one pass.
 */
package app.network;

import android.content.Context;
import app.config.UserProfileStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.Dimension;

public final class SaveUserProfileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses a branch in create, invoke and invokeSuspend. Values 0 to 3 are kept by create, and
     * any other value becomes 4. Every branch does the same work.
     */
    public final int index;
    /**
     * The profile that gets saved. create passes it unchanged to every copy.
     */
    public final UserProfileDto $profile;

    public SaveUserProfileLambda(UserProfileDto userProfileDto, Continuation continuation, int index) {
        // Arity 2 matches Function2, whose two arguments are the CoroutineScope receiver and the
        // continuation.
        super(2, continuation);
        this.index = index;
        this.$profile = userProfileDto;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a copy bound to the given completion, ignoring value. For example, index 7
        // produces a copy with index 4, which still runs the default branch.
        switch (this.index) {
            case 0:
                return new SaveUserProfileLambda(this.$profile, completion, 0);
            case 1:
                return new SaveUserProfileLambda(this.$profile, completion, 1);
            case 2:
                return new SaveUserProfileLambda(this.$profile, completion, 2);
            case 3:
                return new SaveUserProfileLambda(this.$profile, completion, 3);
            default:
                return new SaveUserProfileLambda(this.$profile, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int index = this.index;
        CoroutineScope $receiver = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        switch (index) {
            case 0: {
                SaveUserProfileLambda lambda = (SaveUserProfileLambda) create($receiver, continuation);
                Unit unit = Unit.INSTANCE;
                // Any IllegalStateException or rethrown failure from the body leaves invoke at
                // this point, and nothing is returned.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SaveUserProfileLambda lambda = (SaveUserProfileLambda) create($receiver, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SaveUserProfileLambda lambda = (SaveUserProfileLambda) create($receiver, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                SaveUserProfileLambda lambda = (SaveUserProfileLambda) create($receiver, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                SaveUserProfileLambda lambda = (SaveUserProfileLambda) create($receiver, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.index) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If $result holds a failed Result, its exception is rethrown before the store is
                // touched.
                ResultKt.throwOnFailure($result);
                UserProfileDto cached = UserProfileStore.INSTANCE.getCachedProfile();
                Context context = Dimension.appContext;
                // Without an app context nothing is written, and the call fails with
                // IllegalStateException.
                if (context == null) {
                    throw new IllegalStateException("AppContextHolder is not initialized");
                }
                // The context is used as it is read at this moment, so a context set later has no
                // effect on a run that has already thrown.
                UserProfileStore.INSTANCE.saveProfile(context, this.$profile);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                UserProfileDto cached = UserProfileStore.INSTANCE.getCachedProfile();
                Context context = Dimension.appContext;
                if (context == null) {
                    throw new IllegalStateException("AppContextHolder is not initialized");
                }
                UserProfileStore.INSTANCE.saveProfile(context, this.$profile);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                UserProfileDto cached = UserProfileStore.INSTANCE.getCachedProfile();
                Context context = Dimension.appContext;
                if (context == null) {
                    throw new IllegalStateException("AppContextHolder is not initialized");
                }
                UserProfileStore.INSTANCE.saveProfile(context, this.$profile);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                UserProfileDto cached = UserProfileStore.INSTANCE.getCachedProfile();
                Context context = Dimension.appContext;
                if (context == null) {
                    throw new IllegalStateException("AppContextHolder is not initialized");
                }
                UserProfileStore.INSTANCE.saveProfile(context, this.$profile);
                return Unit.INSTANCE;
            }
            // Reached for index 4, which is the value create assigns to any index outside 0 to 3.
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                UserProfileDto cached = UserProfileStore.INSTANCE.getCachedProfile();
                Context context = Dimension.appContext;
                if (context == null) {
                    throw new IllegalStateException("AppContextHolder is not initialized");
                }
                UserProfileStore.INSTANCE.saveProfile(context, this.$profile);
                return Unit.INSTANCE;
            }
        }
    }
}
