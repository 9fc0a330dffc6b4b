package app.ask;

/**
 * Kind 0 steps the value down by one, and any other kind steps it up by one. The stepped value
 * goes through jb.l_2.l with min and max. State and callback change only when that result differs
 * from the current value.
 */
public final class StepClamp implements yb.a_2 {
    public final int $kind;
    public final int min;
    public final int max;
    public final StepperCallback slider;
    public final y0.z0_2 valueState;

    public StepClamp(int i, int i2, StepperCallback callback, y0.z0_2 state, int i3) {
        this.$kind = i3;
        this.min = i;
        this.max = i2;
        this.slider = callback;
        this.valueState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                y0.z0_2 state = this.valueState;
                int clamped = jb.l_2.l(state.g() - 1, this.min, this.max);
                if (clamped != state.g()) {
                    state.h(clamped);
                    this.slider.onValueChange(clamped);
                }
                return ib.i0_2.a;
            default:
                y0.z0_2 state2 = this.valueState;
                int clamped2 = jb.l_2.l(state2.g() + 1, this.min, this.max);
                if (clamped2 != state2.g()) {
                    state2.h(clamped2);
                    this.slider.onValueChange(clamped2);
                }
                return ib.i0_2.a;
        }
    }
}
