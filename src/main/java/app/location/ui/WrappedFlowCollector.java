package app.location.ui;

/**
 * Resumption step for CountedEmitter.emit; it sets the top bit of labelBits before re-entering.
 */
public final class WrappedFlowCollector extends ob.c_2 {
    public int labelBits;
    public final CountedEmitter status;
    public Object year;

    public WrappedFlowCollector(CountedEmitter status, mb.c_2 uuid) {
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
