/*
 * Stores two strings, a modifier and a variant, and when invoked as a yb.e_2 forwards them to one
 * of five row composables chosen by that variant. invoke casts receiver to the y0.p_2 composer and
 * requires changed to be an Integer. The fields never change after construction, so every call on
 * one instance makes the same row call and returns i0_2.a.
 */
package app.nordarex;

import app.common.ContextUtils;
import app.results.ResultUtils;
import app.summary.SummaryComposables;

import ib.i0_2;

public final class ActionLambda implements yb.e_2 {

    // Selects which composable invoke calls.
    public final int variant;

    public final String primaryText;

    public final String secondaryText;

    public final m1.r_2 modifier;

    /**
     * The fourth argument is never stored, and variant comes last, so callers must keep this exact
     * argument order.
     */
    public ActionLambda(String primaryText, String secondaryText, m1.r_2 modifier, int unused, int variant) {
        this.variant = variant;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        int variant = this.variant;
        y0.p_2 composer = (y0.p_2) receiver;
        ((Integer) changed).getClass();
        // Variants 0 to 3 each pass y0.q_2.J(1) with the same three stored values plus the
        // composer.
        switch (variant) {
            case 0:
                {
                    int flags = y0.q_2.J(1);
                    ContextUtils.statRow(primaryText, this.secondaryText, modifier, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = y0.q_2.J(1);
                    ContextUtils.infoRow(primaryText, this.secondaryText, modifier, composer, flags);
                    break;
                }
            case 2:
                {
                    int flags = y0.q_2.J(1);
                    ContextUtils.detailRow(primaryText, this.secondaryText, modifier, composer, flags);
                    break;
                }
            case 3:
                {
                    int flags = y0.q_2.J(1);
                    ResultUtils.resultRow(primaryText, this.secondaryText, modifier, composer, flags);
                    break;
                }
            // Any variant outside 0 to 3, such as 4 or -1, lands here; it alone passes J(385)
            // rather than J(1) and calls SummaryComposables.summaryRow.
            default:
                {
                    int flags = y0.q_2.J(385);
                    SummaryComposables.summaryRow(primaryText, this.secondaryText, modifier, composer, flags);
                    break;
                }
        }
        return i0_2.a;
    }
}
