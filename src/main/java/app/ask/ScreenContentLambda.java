/*
 * Composable lambda in three variants over one label, an enabled flag and a content function.
 * Variant 0 emits a row node holding the label and, only when enabled, a call to v0.t_2.m with
 * content. Variant 1 forwards to AskQuestionScreenKt.headerWithAction, and any other variant to
 * titleWithAction. Both forwarding variants pass a fixed value from y0.q_2.J in place of the
 * incoming flag int. Every path returns ib.i0_2.a.
 */
package app.ask;

import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

public final class ScreenContentLambda implements yb.e_2 {
    public final int variant;
    public final String label;
    public final boolean enabled;
    public final yb.a_2 content;

    /**
     * arity is not stored and variant is kept as given, while the three-argument constructor
     * always sets variant 0.
     */
    public ScreenContentLambda(final int arity, final int variant, final String label, final yb.a_2 content, final boolean enabled) {
        this.variant = variant;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
    }

    public ScreenContentLambda(final String label, final boolean enabled, final yb.a_2 function0) {
        this.variant = 0;
        this.label = label;
        this.enabled = enabled;
        this.content = function0;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                // Row with the label text and, when enabled, a trailing icon button
                final y0.p_2 composer = (y0.p_2) o;
                final int intValue = ((Integer) o2).intValue();
                // When composer.S returns false, the row is not emitted and V is called instead.
                if (composer.S(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final m1.r_2 modifier = y.c_2.w(y.c_2.A(y.q1_2.d(m1.o_2.a, 1.0f)), 16, 12);
                    final m1.i center = m1.c_2.o;
                    final y.m1_2 box = y.l1_2.a(y.i.a, center, composer, 48);
                    final int compositeKeyHash = Long.hashCode(composer.T);
                    final y0.h1_2 currentCompositionLocalScope = composer.l();
                    final m1.r_2 resolve = m1.a_2.c(modifier, composer);
                    m2.h_2.h.getClass();
                    final m2.f_2 constructor = m2.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(constructor);
                    }
                    else {
                        composer.p0();
                    }
                    y0.q_2.G(box, composer, m2.g_2.f);
                    y0.q_2.G(currentCompositionLocalScope, composer, m2.g_2.e);
                    y0.q_2.w(composer, compositeKeyHash, m2.g_2.g);
                    y0.q_2.C(composer, m2.g_2.h);
                    y0.q_2.G(resolve, composer, m2.g_2.d);
                    final x2.m0_2 labelStyle = ((e9_2) composer.j(f9.a)).k;
                    final b3.k_2 bold = b3.k_2.e;
                    if (1.0f <= 0.0) {
                        z.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The label gets a weight object built from 1.0 and true, passed as the text's
                    // second argument.
                    final y.y0_2 weight = new y.y0_2(1.0f, true);
                    final long textColor = ((v0.b1_2) composer.j(v0.c1_2.a)).q;
                    final String label = this.label;
                    final boolean enabled = this.enabled;
                    // The text is emitted as the first child of the row node opened above, before
                    // any button.
                    o8_2.b(label, weight, textColor, 0L, null, bold, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960, 110520);
                    if (enabled) {
                        // Each branch calls b0 with its own key, and both are followed by the same
                        // p(false), so the two paths leave the composer with matching calls.
                        composer.b0(-1204278410);
                        // content reaches v0.t_2.m only in this branch; when enabled is false it
                        // is not passed on.
                        v0.t_2.m(this.content, null, false, null, null, null, AskQuestionScreenKt.iconButtonContent, composer, 805306368, 510);
                    }
                    else {
                        composer.b0(-1211310636);
                    }
                    composer.p(false);
                    // p(true) closes the node sequence begun at f0, after p(false) has matched b0,
                    // so the two must stay in this order.
                    composer.p(true);
                }
                else {
                    composer.V();
                }
                return ib.i0_2.a;
            }
            case 1: {
                final y0.p_2 composer = (y0.p_2) o;
                ((Integer) o2).intValue();
                // The incoming flag int is ignored; y0.q_2.J(1) supplies the value passed on.
                final int changed = y0.q_2.J(1);
                AskQuestionScreenKt.headerWithAction(this.label, this.enabled, this.content, composer, changed);
                // break leads to the shared return of ib.i0_2.a below.
                break;
            }
            default: {
                final y0.p_2 composer = (y0.p_2) o;
                ((Integer) o2).intValue();
                // Same as variant 1, but with 391 and titleWithAction.
                final int changed = y0.q_2.J(391);
                AskQuestionScreenKt.titleWithAction(this.label, this.enabled, this.content, composer, changed);
                break;
            }
        }
        return ib.i0_2.a;
    }
}
