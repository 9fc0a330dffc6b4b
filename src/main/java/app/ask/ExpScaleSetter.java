/*
 * Maps an incoming fraction onto an exponential curve from exp(startValue) to exp(endValue). It
 * clamps the result to minValue..maxValue and stores it in the shared float state.
 */
package app.ask;

public final class ExpScaleSetter implements kotlin.jvm.functions.Function1 {
    public final double startValue;
    public final double endValue;
    public final float minValue;
    public final float maxValue;
    public final androidx.compose.runtime.MutableFloatState output;

    public ExpScaleSetter(double startValue, double endValue, float minValue, float maxValue, androidx.compose.runtime.MutableFloatState output) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.output = output;
    }

    @Override
    public final Object invoke(Object oFloat) {
        double d = ((Float) oFloat).floatValue();
        // maps the fraction onto an exponential scale, then clamps it
        double expValue = Math.exp((this.endValue - this.startValue) * d + this.startValue);
        float value = kotlin.ranges.RangesKt.coerceIn((float) expValue, this.minValue, this.maxValue);
        this.output.setFloatValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
