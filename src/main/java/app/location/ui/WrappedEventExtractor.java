package app.location.ui;

import app.network.SseEventCollector;

/**
 * Resumption step for SseEventCollector.emit; it sets the top bit of labelBits before re-entering.
 */
public final class WrappedEventExtractor extends ob.c_2 {
    public Object end;
    public int labelBits;
    public final SseEventCollector start;

    public WrappedEventExtractor(SseEventCollector start, mb.c_2 end) {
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
