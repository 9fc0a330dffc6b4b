/*
 * Composable lambda whose behaviour is chosen by mode. Mode 0, set by the three-argument
 * constructor, forwards to AskQuestionScreenKt.iconLabel with the stored icon and text. Mode 1,
 * set by the two-argument constructor, emits a column node holding the icon above the text. Both
 * children use the value the code stores in primary. Both paths return ib.i0_2.a.
 */
package app.ask;

import app.ui.settings.a3_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

public final class LabelLambda implements yb.e_2 {
    /**
     * 0 forwards to iconLabel; any other value runs iconAboveText.
     */
    public final int mode;
    public final z1.f_2 icon;
    public final String text;

    public LabelLambda(final String text, final z1.f_2 icon) {
        this.mode = 1;
        this.icon = icon;
        this.text = text;
    }

    // Restart lambda for the icon label composable; the last argument is not used
    public LabelLambda(final z1.f_2 icon, final String text, final int arity) {
        this.mode = 0;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            // default covers mode 1, the only other value the constructors set.
            default: {
                return this.iconAboveText((y0.p_2)o, ((Integer)o2).intValue());
            }
            case 0: {
                ((Integer)o2).intValue();
                final y0.p_2 composer = (y0.p_2)o;
                final int changed = y0.q_2.J(1);
                AskQuestionScreenKt.iconLabel(this.icon, this.text, composer, changed);
                return ib.i0_2.a;
            }
        }
    }

    public final Object iconAboveText(final y0.p_2 composer, final int changed) {
        // The low two bits of changed are passed to composer.S in two forms. When it returns
        // false, the whole body is skipped and V is called in its place.
        if (composer.S(changed & 0x1, (changed & 0x3) != 0x2)) {
            final m1.h_2 centerHorizontally = m1.c_2.r;
            final y.r_2 column = y.q_2.a(y.i.e, centerHorizontally, composer, 54);
            final int compositeKeyHash = Long.hashCode(composer.T);
            final y0.h1_2 currentCompositionLocalScope = composer.l();
            final m1.o_2 instance = m1.o_2.a;
            final m1.r_2 resolve = m1.a_2.c(instance, composer);
            m2.h_2.h.getClass();
            final m2.f_2 constructor = m2.g_2.b;
            // The calls from f0 through the five G/w/C setters, closed by p(true) at the end,
            // follow the same order as startReusableNode through endNode in
            // QuestionRowLambda.coinAmount, and they must stay paired.
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            }
            else {
                composer.p0();
            }
            y0.q_2.G(column, composer, m2.g_2.f);
            y0.q_2.G(currentCompositionLocalScope, composer, m2.g_2.e);
            y0.q_2.w(composer, compositeKeyHash, m2.g_2.g);
            y0.q_2.C(composer, m2.g_2.h);
            y0.q_2.G(resolve, composer, m2.g_2.d);
            final y0.p2 colorsKey = v0.c1_2.a;
            final long primary = ((v0.b1_2)composer.j(colorsKey)).a;
            final z1.f_2 icon = this.icon;
            // The icon gets the primary value and a modifier built from 24, and it is emitted
            // before the text, so it sits above it in the column.
            a3_2.a(432, 0, primary, null, y.q1_2.j(instance, 24), composer, icon);
            final x2.m0_2 textStyle = ((e9_2)composer.j(f9.a)).o;
            // primary is read again through the same key rather than reused, so icon and text take
            // their colour from one source.
            final long primary2 = ((v0.b1_2)composer.j(colorsKey)).a;
            o8_2.b(this.text, null, primary2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            composer.p(true);
        }
        else {
            composer.V();
        }
        return ib.i0_2.a;
    }
}
