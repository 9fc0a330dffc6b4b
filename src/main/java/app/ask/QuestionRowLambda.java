package app.ask;

import app.network.MyQuestionDto;
import org.telnelia.get_info.R;
import app.ui.settings.a3_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

/**
 * Composable body for one question row. Mode 0 draws the status label, and any other mode draws
 * the coin amount.
 */
public final class QuestionRowLambda implements yb.e_2 {
    public final int mode;
    public final MyQuestionDto item;

    public QuestionRowLambda(final MyQuestionDto item, final int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                return this.coinAmount((y0.p_2)o, ((Integer)o2).intValue());
            }
            case 0: {
                return this.statusLabel((y0.p_2)o, ((Integer)o2).intValue());
            }
        }
    }

    public final Object statusLabel(final y0.p_2 composer, final int changed) {
        if (composer.S(changed & 0x1, (changed & 0x3) != 0x2)) {
            // isResolved alone decides both the text and the colour. The two are read from item on
            // each run, so they always agree.
            final String status = this.item.isResolved ? "Resolved" : "Open";
            final m1.r_2 padding = y.c_2.w(m1.o_2.a, 10, 4);
            final x2.m0_2 textStyle = ((e9_2)composer.j(f9.a)).o;
            long statusColor;
            if (this.item.isResolved) {
                // Both branches pass their own key to b0 and each closes with p(false), keeping
                // the calls balanced.
                composer.b0(-1324608802);
                // Resolved uses a fixed literal, while Open reads colour a from the theme. Only
                // Open follows theme changes.
                statusColor = t1.c0_2.d(4279657780L);
                composer.p(false);
            }
            else {
                composer.b0(-1324607244);
                statusColor = ((v0.b1_2)composer.j(v0.c1_2.a)).a;
                composer.p(false);
            }
            o8_2.b(status, padding, statusColor, 0L, null, b3.k_2.e, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572912, 0, 131000);
        }
        else {
            composer.V();
        }
        return ib.i0_2.a;
    }

    public final Object coinAmount(final y0.p_2 composer, final int changed) {
        if (composer.S(changed & 0x1, (changed & 0x3) != 0x2)) {
            final m1.o_2 baseModifier = m1.o_2.a;
            final m1.r_2 padding = y.c_2.w(baseModifier, 8, 3);
            final m1.i center = m1.c_2.o;
            final y.m1_2 box = y.l1_2.a(y.i.a, center, composer, 48);
            final int compositeKeyHash = Long.hashCode(composer.T);
            final y0.h1_2 currentCompositionLocalScope = composer.l();
            final m1.r_2 resolve = m1.a_2.c(padding, composer);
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
            final y1.b_2 coinIcon = s0.f_2.l(R.drawable.ic_app_coin, composer);
            final y0.p2 colorsKey = v0.c1_2.a;
            final long iconTint = ((v0.b1_2)composer.j(colorsKey)).m;
            // This b0 and p(false) pair wraps only the icon size calculation, not the icon or text
            // drawing.
            composer.b0(1394308549);
            final j3.c_2 density = (j3.c_2)composer.j(n2.m1_2.h);
            final y0.p2 typographyKey = f9.a;
            // Icon is sized to match the text's font size
            final float iconSize = density.s(((e9_2)composer.j(typographyKey)).o.a.b);
            composer.p(false);
            a3_2.b(coinIcon, null, y.q1_2.j(baseModifier, iconSize), iconTint, composer, 56, 0);
            y.c_2.g(y.q1_2.n(baseModifier, 2), composer);
            // moneyAmount must not be null here, because intValue() on a null reference throws
            // NullPointerException.
            final String string = String.valueOf(this.item.moneyAmount.intValue());
            final x2.m0_2 textStyle = ((e9_2)composer.j(typographyKey)).o;
            // The amount text uses colour m, the same value as the icon tint, so icon and number
            // match.
            o8_2.b(string, null, ((v0.b1_2)composer.j(colorsKey)).m, 0L, null, b3.k_2.f, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
            composer.p(true);
        }
        else {
            composer.V();
        }
        return ib.i0_2.a;
    }
}
