/*
 * create keeps mode 0 as 0 and maps any other mode to 1, copying scope, uiState and navigator into
 * the new instance. invoke builds that copy and runs invokeSuspend with Unit. The body reads
 * uiState once, picks the error field for its mode and returns Unit without suspending. Any
 * follow-up work runs in a child coroutine launched on scope, so this block ends before that work
 * completes.
 */
package app.ask;

import androidx.compose.material3.SnackbarHostState;

/**
 * Reads one error from uiState and, if present, starts a LoadQuestionSuspendLambda on scope that
 * shows that message in the navigator snackbar host. Mode 0 uses scheduleError, and any other mode uses retargetError.
 */
public final class ResultNavigationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.State uiState;
    /**
     * Handed to each LoadQuestionSuspendLambda; this class does not call it itself.
     */
    public final SnackbarHostState navigator;

    public ResultNavigationCoroutine(final kotlinx.coroutines.CoroutineScope scope, final androidx.compose.runtime.State uiState, final SnackbarHostState navigator, final kotlin.coroutines.Continuation continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.scope = scope;
        this.uiState = uiState;
        this.navigator = navigator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final SnackbarHostState navigator = this.navigator;
        switch (this.mode) {
            default: {
                return new ResultNavigationCoroutine(this.scope, this.uiState, navigator, continuation, 1);
            }
            case 0: {
                return new ResultNavigationCoroutine(this.scope, this.uiState, navigator, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)o;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)o2;
        // Both branches are identical; the mode only matters in create and invokeSuspend.
        switch (mode) {
            default: {
                return ((ResultNavigationCoroutine)this.create((Object)coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            case 0: {
                return ((ResultNavigationCoroutine)this.create((Object)coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int mode = this.mode;
        final SnackbarHostState navigator = this.navigator;
        final kotlinx.coroutines.CoroutineScope scope = this.scope;
        final androidx.compose.runtime.State uiState = this.uiState;
        final kotlin.Unit instance = kotlin.Unit.INSTANCE;
        switch (mode) {
            default: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                // uiState must hold an AnswererSelectionUiState, or the cast throws. The value is
                // read once, so a later change is not seen by this run.
                final String retargetError = ((AnswererSelectionUiState)uiState.getValue()).retargetError;
                // A null error means no launch, and the block just returns Unit.
                if (retargetError != null) {
                    // EmptyCoroutineContext adds nothing to scope's own context, and
                    // CoroutineStart.DEFAULT schedules the child at once. The final 1 mirrors this
                    // coroutine's mode, as 0 does in the other branch.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadQuestionSuspendLambda(navigator, retargetError, null, 1));
                    return instance;
                }
                return instance;
            }
            case 0: {
                final kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                final String scheduleError = ((AnswererSelectionUiState)uiState.getValue()).scheduleError;
                if (scheduleError != null) {
                    // Same path as the other branch, but with scheduleError and 0.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadQuestionSuspendLambda(navigator, scheduleError, null, 0));
                    return instance;
                }
                return instance;
            }
        }
    }
}
