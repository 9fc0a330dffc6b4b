/*
 * Job-backed deferred value: a failure is stored by completing with a CompletedExceptionally
 * wrapper, and await hands off to the job's internal await and returns whatever that gives back.
 */
package app.async;

import app.coroutines.Continuation;
import app.intrinsics.CoroutineSingletons;

public final class CompletableDeferred extends JobSupport implements Deferred {
    /* Completes this deferred with the given exception */
    public final boolean completeExceptionally(Throwable exception) {
        return this.complete(new CompletedExceptionally(exception, false));
    }

    @Override
    public final Object await(Continuation continuation) {
        Object res = this.awaitInternal(continuation);
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        return res;
    }

    /**
     * The active flag is passed unchanged to JobSupport.
     */
    public CompletableDeferred(boolean active) {
        super(active);
    }
}
