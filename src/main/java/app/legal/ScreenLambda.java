/*
 * Adapts the two DocumentScreen entry points in ScreenComponents to a two-argument callable that
 * replays the same modifier and onBack. Variant 0 passes flags | 1 through q_2.J (flags 6 gives
 * 7); variant 1 passes J(1) and flags as the defaults mask.
 */
package app.legal;

import ib.i0_2;

import m1.r_2;

import y0.p_2;
import y0.q_2;

public final class ScreenLambda implements yb.e_2 {
    public final int variant;
    public final r_2 modifier;
    public final yb.a_2 onBack;
    // Changed flags for variant 0, default-argument mask for variant 1.
    public final int flags;

    /**
     * Sets variant 1 and stores defaults in flags; the changed argument is not stored.
     */
    public ScreenLambda(int changed, int defaults, r_2 modifier, yb.a_2 onBack) {
        this.variant = 1;
        this.modifier = modifier;
        this.onBack = onBack;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (this.variant) {
            case 0:
                ScreenComponents.DocumentScreen(q_2.J(this.flags | 1), this.modifier, composer, this.onBack);
                break;
            default:
                ScreenComponents.DocumentScreenWithDefaults(this.modifier, this.onBack, composer, q_2.J(1), this.flags);
                break;
        }
        return i0_2.a;
    }

    /**
     * Sets variant 0 and stores the caller's change flags.
     */
    public ScreenLambda(r_2 modifier, yb.a_2 onBack, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.onBack = onBack;
        this.flags = flags;
    }
}
