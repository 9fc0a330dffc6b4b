/*
 * Replays an amountRow call with a stored title, subtitle, enabled flag, modifier and selected
 * flag when invoked with a composer.
 */
package app.payouts;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class SwipeStateInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean selected;
    public final int flags;
    public final int key;

    public SwipeStateInvoker(String title, String subtitle, boolean enabled, Modifier modifier, boolean selected, int flags, int key) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.modifier = modifier;
        this.selected = selected;
        this.flags = flags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();

        // flags gets its low bit set before the update, so 2 becomes 3, while key is passed last
        // without change.
        PaymentComposablesKt.amountRow(this.title, this.subtitle, this.enabled, this.modifier, this.selected,
                (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.key);
        return Unit.INSTANCE;
    }
}
