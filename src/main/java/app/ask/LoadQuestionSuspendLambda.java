/*
 * Acts as a coroutine body that shows its message once in the given snackbar host, then finishes
 * with Unit after the snackbar is dismissed. The mode is copied along by create but does not
 * change how the message is shown.
 */
package app.ask;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

/**
 * Shows one answerer-selection error in the screen's snackbar; mode 0 is a schedule error and mode 1
 * a retarget error, both shown the same way.
 */
public final class LoadQuestionSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SnackbarHostState snackbarHostState;
    public final String message;
    public final int mode;
    public int label;

    public LoadQuestionSuspendLambda(final SnackbarHostState snackbarHostState, final String message, final kotlin.coroutines.Continuation continuation, final int mode) {
        super(2, continuation);
        this.snackbarHostState = snackbarHostState;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new LoadQuestionSuspendLambda(this.snackbarHostState, this.message, continuation, this.mode);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invocation builds a fresh instance through create and starts it with Unit, so every
        // launch runs its own label state.
        return ((LoadQuestionSuspendLambda) this.create(o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first run and label 1 is the resume after the snackbar. Any other value
        // means the body was resumed without being started.
        switch (this.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(o);
                this.label = 1;
                // The snackbar is shown with no action label, no dismiss action and a short
                // duration. If the call suspends, the marker is returned and the body resumes at
                // label 1.
                if (this.snackbarHostState.showSnackbar(this.message, null, false, SnackbarDuration.Short, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(o);
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
