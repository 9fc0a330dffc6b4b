package app.ask;

import app.ui.settings.u7_2;

/**
 * Reads one error from uiState and, if present, starts a LoadQuestionSuspendLambda on scope with
 * navigator and that message. Mode 0 uses scheduleError, and any other mode uses retargetError.
 */
public final class ResultNavigationCoroutine extends ob.i implements yb.e_2 {
    public final int mode;
    public final kc.d0_2 scope;
    public final y0.t0 uiState;
    public final u7_2 navigator;

    /**
     * create maps any nonzero mode to 1. A copy made from mode 5 therefore behaves like mode 1.
     */
    public ResultNavigationCoroutine(final kc.d0_2 scope, final y0.t0 uiState, final u7_2 navigator, final mb.c_2 continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.scope = scope;
        this.uiState = uiState;
        this.navigator = navigator;
    }

    @Override
    public final mb.c_2 create(final Object o, final mb.c_2 continuation) {
        final u7_2 navigator = this.navigator;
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
        final kc.d0_2 coroutineScope = (kc.d0_2)o;
        final mb.c_2 continuation = (mb.c_2)o2;
        switch (mode) {
            default: {
                // Both branches do the same thing: build a fresh copy through create and run it at
                // once.
                return ((ResultNavigationCoroutine)this.create((Object)coroutineScope, continuation)).invokeSuspend(ib.i0_2.a);
            }
            case 0: {
                return ((ResultNavigationCoroutine)this.create((Object)coroutineScope, continuation)).invokeSuspend(ib.i0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int mode = this.mode;
        final u7_2 navigator = this.navigator;
        final kc.d0_2 scope = this.scope;
        final y0.t0 uiState = this.uiState;
        final ib.i0_2 instance = ib.i0_2.a;
        switch (mode) {
            default: {
                final nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
                fc.a0_2.R(o);
                // uiState is read once when the body runs. A later change does not start another
                // lambda from this copy.
                final String retargetError = ((AnswererSelectionUiState)uiState.getValue()).retargetError;
                // A null error means there is nothing to report, and the body ends without
                // starting anything.
                if (retargetError != null) {
                    // The mode given to the lambda matches this branch: 1 for retarget and 0 for
                    // schedule.
                    kc.g0_2.A(scope, null, null, new LoadQuestionSuspendLambda(navigator, retargetError, null, 1), 3);
                    return instance;
                }
                return instance;
            }
            case 0: {
                final nb.a_2 suspended2 = nb.a_2.COROUTINE_SUSPENDED;
                fc.a0_2.R(o);
                final String scheduleError = ((AnswererSelectionUiState)uiState.getValue()).scheduleError;
                if (scheduleError != null) {
                    kc.g0_2.A(scope, null, null, new LoadQuestionSuspendLambda(navigator, scheduleError, null, 0), 3);
                    return instance;
                }
                return instance;
            }
        }
    }
}
