/*
 * Adapts a Compose-style two-argument call to StatusScreensKt.ToggleButton. The constructor
 * captures an enabled flag, a label, a modifier, a tier index and a maximum count. invoke casts
 * its first argument to a Composer and forwards the captured values, with flags computed from the
 * tier index, then returns Unit.
 */
package app.answer.tiers;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import y0.q_2;

public final class BoundComposable implements kotlin.jvm.functions.Function2 {
    public final boolean isEnabled;
    public final String label;
    /**
     * Holds the Modifier given to the constructor; it becomes ToggleButton's third argument.
     */
    public final Modifier content;
    public final int tierIndex;
    public final int maxCount;

    public BoundComposable(boolean enabled, String label, Modifier modifier, int tierIndex, int maxCount) {
        this.isEnabled = enabled;
        this.label = label;
        this.content = modifier;
        this.tierIndex = tierIndex;
        this.maxCount = maxCount;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags come from q_2.J applied to tierIndex with bit 0 forced on, so tier 4 and tier
        // 5 both give q_2.J(5).
        int changed = q_2.J(this.tierIndex | 1);
        // maxCount goes in the last position, after the composer and the flags.
        StatusScreensKt.ToggleButton(this.isEnabled, this.label, this.content, composer, changed, this.maxCount);
        return Unit.INSTANCE;
    }
}
