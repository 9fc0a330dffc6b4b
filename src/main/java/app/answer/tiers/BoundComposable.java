package app.answer.tiers;

import ib.i0_2;

import m1.r_2;

import y0.p_2;
import y0.q_2;

/**
 * Holds ToggleButton's arguments so the call can be replayed later with a composer.
 */
public final class BoundComposable implements yb.e_2 {
    public final boolean isEnabled;
    public final String label;
    public final r_2 content;
    public final int tierIndex;
    public final int maxCount;

    public BoundComposable(boolean enabled, String label, r_2 modifier, int tierIndex, int maxCount) {
        this.isEnabled = enabled;
        this.label = label;
        this.content = modifier;
        this.tierIndex = tierIndex;
        this.maxCount = maxCount;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Number) changedObject).intValue();
        // The caller's flags are read but dropped; tierIndex with bit 0 forced on, through q_2.J,
        // becomes ToggleButton's flag argument instead.
        int changed = q_2.J(this.tierIndex | 1);
        StatusScreensKt.ToggleButton(this.isEnabled, this.label, this.content, composer, changed, this.maxCount);
        return i0_2.a;
    }
}
