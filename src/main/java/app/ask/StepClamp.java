package app.ask;

/**
 * Kind 0 steps the value down by one, and any other kind steps it up by one. The stepped value
 * is coerced into min..max. State and callback change only when that result differs
 * from the current value.
 */
public final class StepClamp implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int $kind;
    public final int min;
    public final int max;
    public final StepperCallback slider;
    public final androidx.compose.runtime.MutableIntState valueState;

    public StepClamp(int min, int max, StepperCallback callback, androidx.compose.runtime.MutableIntState state, int kind) {
        this.$kind = kind;
        this.min = min;
        this.max = max;
        this.slider = callback;
        this.valueState = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.$kind) {
            case 0:
                androidx.compose.runtime.MutableIntState state = this.valueState;
                int clamped = kotlin.ranges.RangesKt.coerceIn(state.getIntValue() - 1, this.min, this.max);
                if (clamped != state.getIntValue()) {
                    state.setIntValue(clamped);
                    this.slider.onValueChange(clamped);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableIntState state2 = this.valueState;
                int clamped2 = kotlin.ranges.RangesKt.coerceIn(state2.getIntValue() + 1, this.min, this.max);
                if (clamped2 != state2.getIntValue()) {
                    state2.setIntValue(clamped2);
                    this.slider.onValueChange(clamped2);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
