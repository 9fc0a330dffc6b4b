/*
 * Captures the arguments of a retryOrDisputeCard call and replays it with a composer when invoked,
 * passing both callbacks, the enabled flag and the modifier straight through.
 */
package app.payouts;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwipeEndInvoker implements Function2 {
    public final Function0 end;
    public final int changed;
    public final int mask;
    public final boolean enabled;

    public final Modifier modifier;

    public final Function0 start;

    public SwipeEndInvoker(Function0 start, Function0 end, boolean enabled, Modifier modifier, int changed, int mask) {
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
        // Only changed gets its low bit set and updated, so 8 becomes 9; mask goes in as the last
        // argument unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentComposablesKt.retryOrDisputeCard(start, end, enabled, modifier, composer, changedFlags, mask);
        return Unit.INSTANCE;
    }
}
