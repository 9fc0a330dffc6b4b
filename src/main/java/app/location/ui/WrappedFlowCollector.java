/*
 * Continuation holding the suspended state of CountedEmitter.emit. On resumption it stores the
 * result, sets the sign bit of labelBits, and calls emit again with a null value and itself.
 */
package app.location.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedFlowCollector extends ContinuationImpl {
    public int labelBits;
    public final CountedEmitter status;
    /**
     * Last result passed to invokeSuspend.
     */
    public Object year;

    public WrappedFlowCollector(CountedEmitter status, Continuation uuid) {
        super(uuid);
        this.status = status;
    }

    @Override
    public final Object invokeSuspend(Object year) {
        this.year = year;
        this.labelBits |= Integer.MIN_VALUE;
        return this.status.emit(null, this);
    }
}
