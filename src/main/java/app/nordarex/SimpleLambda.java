/*
 * Stores the title, subtitle, detail, color, icon, click callback and modifier, and on each invoke
 * passes all of them to ContextUtils.featureCard with the y0.p_2 composer and y0.q_2.J(1),
 * returning i0_2.a.
 */
package app.nordarex;

import app.common.ContextUtils;

import ib.i0_2;

public final class SimpleLambda implements yb.e_2 {

    public final String title;

    public final String subtitle;

    public final String detail;

    public final long color;

    public final z1.f_2 icon;

    public final yb.a_2 onClick;

    public final m1.r_2 modifier;

    /**
     * The trailing int is not stored.
     */
    public SimpleLambda(String title, String subtitle, String detail, long color, z1.f_2 icon, yb.a_2 onClick, m1.r_2 modifier, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.color = color;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        // receiver must be a y0.p_2 and changed a non-null Integer, since the cast of changed
        // fails otherwise even though its value is not used.
        y0.p_2 composer = (y0.p_2) receiver;
        ((Integer) changed).getClass();
        int flags = y0.q_2.J(1);
        ContextUtils.featureCard(title, subtitle, this.detail, color, icon, onClick, modifier, composer, flags);
        return i0_2.a;
    }
}
