package app.ask;

import app.network.UserPreferencesDto;

/**
 * Seeds countState from the stored answererPingCount preference when the coroutine runs.
 */
public final class CountCoroutine extends ob.i implements yb.e_2 {
    public final int min;
    public final int max;
    public final int defaultValue;
    public final y0.z0_2 countState;
    public final y0.t0 resultState;

    /**
     * The arguments come as defaultValue, min, max, which is not the field order; keep call sites
     * in step.
     */
    public CountCoroutine(final int defaultValue, final int min, final int max, final y0.z0_2 countState, final y0.t0 resultState, final mb.c_2 continuation) {
        super(2, continuation);
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.countState = countState;
        this.resultState = resultState;
    }

    @Override
    public final mb.c_2 create(final Object o, final mb.c_2 continuation) {
        final y0.z0_2 countState = this.countState;
        final y0.t0 resultState = this.resultState;
        return new CountCoroutine(this.defaultValue, this.min, this.max, countState, resultState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CountCoroutine)this.create(o, (mb.c_2)o2)).invokeSuspend(ib.i0_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
        fc.a0_2.R(o);
        // Only seed the count once, from the stored preference or the default, clamped to range
        if (this.countState.g() == 0) {
            final Integer answererPingCount = ((UserPreferencesDto)this.resultState.getValue()).answererPingCount;
            // A null answererPingCount falls back to defaultValue before min and max are applied.
            // A stored value still goes through min and max.
            this.countState.h(jb.l_2.l((answererPingCount != null) ? answererPingCount : this.defaultValue, this.min, this.max));
        }
        return ib.i0_2.a;
    }
}
