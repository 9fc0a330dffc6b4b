/*
 * Resumable state for EventCollector.handleEvent: invokeSuspend stores the resumed value, flags
 * label, and re-enters handleEvent with this object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public String text;
    public int label;

    public final EventCollector owner;

    public ResumeContinuation(
            EventCollector owner,
            Continuation<Object> completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the suspend function.
        this.label |= Integer.MIN_VALUE;

        // handleEvent receives null first and this continuation second, and its return value goes
        // straight back to the caller.
        return owner.handleEvent(
                null,
                this
        );
    }
}
