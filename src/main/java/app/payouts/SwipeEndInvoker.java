package app.payouts;

import core.Unit;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposeRuntime;

import app.functions.Function0;
import app.functions.Function2;

/**
 * Restart holder for one retryOrDisputeCard call.
 */
public final class SwipeEndInvoker implements Function2 {
    public final Function0 end;
    public final int changed;
    public final int mask;
    public final boolean enabled;

    public final Modifier2 modifier;

    public final Function0 start;

    public SwipeEndInvoker(Function0 start, Function0 end, boolean enabled, Modifier2 modifier, int changed, int mask) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 1 is forced onto the stored changed before it is rebuilt. Mask is passed untouched
        // as the trailing argument, and the incoming changedValue is ignored.
        int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        PaymentComposablesKt.retryOrDisputeCard(start, end, enabled, modifier, composer, changedFlags, mask);
        return Unit.INSTANCE;
    }
}
