/*
 * Recomposes AppComponents.sparkline with the stored modifier, start time, item list and spacing.
 * The flags passed to it come from q_2.J applied to count with its lowest bit set.
 */
package app.rewards;

import ib.i0_2;

import java.util.List;

import m1.r_2;

import y0.p_2;
import y0.q_2;

import app.functions.e_2;

public final class AnswerItemList implements e_2 {
    public final List items;
    public final r_2 modifier;
    public final int count;
    public final long startTime;
    public final int spacing;

    public AnswerItemList(r_2 modifier, long startTime, List items, int count, int spacing) {
        this.modifier = modifier;
        this.startTime = startTime;
        this.items = items;
        this.count = count;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p_2 composer = (p_2) p1;
        ((Integer) p2).getClass();
        // Setting the lowest bit turns a count of 4 into 5, while a count of 5 stays 5.
        int i = q_2.J(this.count | 1);
        AppComponents.sparkline(this.modifier, this.startTime, this.items, composer, i, this.spacing);
        return i0_2.a;
    }
}
