/*
 * Coroutine that builds its body continuation from the block once, in the constructor, with itself
 * as both receiver and completion, and starts that continuation when startCoroutine is called.
 */
package app.async;

import app.functions.Function2;
import app.lambda.LazyFactory;
import app.coroutines.CoroutineContext;
import app.coroutines.Continuation;
import app.base.Unit;
import app.concurrent.ContinuationUtils;
import app.errors.ExceptionHandling;

/* Coroutine whose body is created in the constructor and run by startCoroutine. */
public final class StandaloneCoroutine extends AbstractCoroutine {
    public final Continuation coroutine;

    public StandaloneCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.coroutine = LazyFactory.createCoroutine(this, this, block);
    }

    @Override
    public final void startCoroutine() {
        Continuation continuation = this.coroutine;

        // The continuation is intercepted and then started cancellably with Unit; any Throwable
        // thrown while starting goes to handleCoroutineException with this coroutine instead of
        // propagating.
        try {
            Continuation intercepted = LazyFactory.intercepted(continuation);
            ContinuationUtils.startCoroutineCancellable(Unit.INSTANCE, intercepted);
        } catch (Throwable exception) {
            ExceptionHandling.handleCoroutineException(exception, this);
        }
    }
}
