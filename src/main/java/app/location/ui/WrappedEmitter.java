/*
 * Continuation holding the suspended state of SseEventCollector.emit. On resumption it records the
 * result, sets the sign bit of labelBits, and calls emit again with a null value and itself,
 * returning that call's result.
 */
package app.location.ui;

import app.network.SseEventCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedEmitter extends ContinuationImpl {
    public int labelBits;
    public final SseEventCollector status;
    /**
     * Last result passed to invokeSuspend.
     */
    public Object year;

    public WrappedEmitter(SseEventCollector status, Continuation uuid) {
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
