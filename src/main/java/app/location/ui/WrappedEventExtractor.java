/*
 * Continuation holding the suspended state of SseEventCollector.emit. On resumption it records the
 * result, sets the sign bit of labelBits, and calls emit again with a null value and itself,
 * returning that call's result.
 */
package app.location.ui;

import app.network.SseEventCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedEventExtractor extends ContinuationImpl {
    /**
     * Receives the resume result; it does not hold the constructor's end argument.
     */
    public Object end;
    public int labelBits;
    public final SseEventCollector start;

    public WrappedEventExtractor(SseEventCollector start, Continuation end) {
        super(end);
        this.start = start;
    }

    @Override
    public final Object invokeSuspend(Object start) {
        this.end = start;
        this.labelBits |= Integer.MIN_VALUE;
        return this.start.emit(null, this);
    }
}
