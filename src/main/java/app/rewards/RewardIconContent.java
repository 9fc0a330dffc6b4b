/*
 * Recomposes one of two icon layouts from stored arguments. Kind 0, built with a g_2 content,
 * calls AppComponents.cutCornerContent with flags from q_2.J(flags | 1). Kind 1, built with an
 * s0_2 content, calls s0.f_2.a with a fixed value from q_2.J and passes the stored flags as its
 * last argument.
 */
package app.rewards;

import g1.g_2;

import ib.i0_2;

import m1.r_2;

import t1.s0_2;

import y0.p_2;
import y0.q_2;

import app.functions.e_2;

public final class RewardIconContent implements e_2 {
    public final int kind;
    public final r_2 modifier;
    /**
     * Holds a g_2 for kind 0 and an s0_2 for kind 1. Each constructor sets the matching kind, so
     * the cast in invoke lines up with the type stored.
     */
    public final Object content;
    public final int flags;
    public final float size;

    public RewardIconContent(r_2 modifier, float size, g_2 content, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.flags = flags;
    }

    public RewardIconContent(r_2 modifier, float size, s0_2 content, int i, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object object = this.content;
        int i = this.flags;
        switch (this.kind) {
            case 0:
                g_2 composableLambda = (g_2) object;
                p_2 composer = (p_2) p1;
                ((Integer) p2).getClass();
                int i2 = q_2.J(i | 1);
                AppComponents.cutCornerContent(this.modifier, this.size, composableLambda, composer, i2);
                return i0_2.a;
            default:
                s0_2 iconContent = (s0_2) object;
                p_2 composer2 = (p_2) p1;
                ((Integer) p2).getClass();
                // 48 | 1 is 49, so this value never depends on the stored flags.
                int i3 = q_2.J(48 | 1);
                // Here the stored flags are passed as the defaults mask.
                s0.f_2.a(this.modifier, this.size, iconContent, composer2, i3, i);
                return i0_2.a;
        }
    }
}
