/*
 * Completion handler whose action is fixed by an integer kind given at construction. Kind 0
 * disposes a Disposable target, kind 1 calls a one-argument function target with the cause, and
 * any other kind resumes a continuation target with the parent job's current state.
 */
package app.async;

import app.functions.Function1;
import app.results.ResultUtils;

public final class CancelHandler extends JobCancellationNode {

    public final int kind;
    public final Object target;

    public CancelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean isTrivial() {
        // Returns false whatever the kind.
        switch(this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invoke2(Throwable cause) {
        // The target must have the type its kind expects, otherwise the cast throws
        // ClassCastException; kinds 0 and default never use the cause.
        switch (this.kind) {
            case 0:
                ((Disposable) this.target).dispose();
                return;
            case 1:
                ((Function1) this.target).invoke(cause);
                return;
            default:
                /* Resume the waiting continuation with the job's final state */
                CancellableContinuation continuation = (CancellableContinuationImpl) this.target;
                JobSupport job = this.parentJob();
                Object continuationState = JobSupport.STATE.get(job);

                // A CompletedExceptionally state resumes the continuation with a failure that
                // carries its cause; any other state is unboxed and passed on as the success
                // value.
                if (continuationState instanceof CompletedExceptionally) {
                    continuation.resumeWith(ResultUtils.failure(((CompletedExceptionally) continuationState).cause));
                } else {
                    continuation.resumeWith(RetryTimeoutConfig.unboxState(continuationState));
                }

                return;
        }
    }
}
