package app.location.ui;

import app.network.SseEventCollector;

/**
 * Resumption step for SseEventCollector.emit; it sets the top bit of labelBits before re-entering.
 */
public final class WrappedEmitter extends ob.c_2 {
    public int labelBits;
    public final SseEventCollector status;
    public Object year;

    public WrappedEmitter(SseEventCollector status, mb.c_2 uuid) {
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
