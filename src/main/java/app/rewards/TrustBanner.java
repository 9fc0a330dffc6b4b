package app.rewards;

import app.info.SpacingInfo;
import app.info.TextStyleDefaults;

import b3.k_2;

import ib.i0_2;

import m1.o_2;
import m1.r_2;

import m2.g_2;
import m2.h_2;

import org.telnelia.get_info.R;

import app.ui.settings.a3_2;
import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

import x2.m0_2;

import y.l1_2;
import y.m1_2;
import y.q1_2;

import y0.h1_2;
import y0.p2;
import y0.p_2;
import y0.q_2;

import app.functions.e_2;

/**
 * Two kinds share this class. Kind 0 draws the coin icon and the amount in a row. Any other kind
 * draws the trust-building sentence.
 */
public final class TrustBanner implements e_2 {
    public final int kind;
    public final Integer amount;

    public TrustBanner(int i, Integer num) {
        this.kind = i;
        this.amount = num;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object arg1, java.lang.Object arg2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) arg1;
                int changed = (Integer) arg2;
                // The body runs only when composer.S accepts these bits. When (changed & 3) == 2
                // the second argument is false. When S returns false, composer.V() is called and
                // nothing is drawn.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Row with the coin icon followed by the amount.
                    p2 localSpacing = TextStyleDefaults.LocalSpacing;
                    float dimension = ((SpacingInfo) composer.j(localSpacing)).small;
                    float dimension2 = ((SpacingInfo) composer.j(localSpacing)).extraSmall;
                    o_2 modifierCompanion = o_2.a;
                    r_2 paddedModifier = y.c_2.w(modifierCompanion, dimension, dimension2);
                    m1.i verticalAlignment = m1.c_2.o;
                    m1_2 measurePolicyRow = l1_2.a(y.i.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    h1_2 compositionLocals = composer.l();
                    r_2 materializedModifier = m1.a_2.c(paddedModifier, composer);
                    h_2.h.getClass();
                    m2.f_2 nodeConstructor = g_2.b;
                    // The node opened by f0 is closed by composer.p(true) at the end of this
                    // branch. Add or remove them together.
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.p0();
                    }
                    q_2.G(measurePolicyRow, composer, g_2.f);
                    q_2.G(compositionLocals, composer, g_2.e);
                    q_2.w(composer, compositeKeyHash, g_2.g);
                    q_2.C(composer, g_2.h);
                    q_2.G(materializedModifier, composer, g_2.d);
                    y1.b_2 painter = s0.f_2.l(R.drawable.ic_app_coin, composer);
                    p2 localColors = c1_2.a;
                    long tint = ((b1_2) composer.j(localColors)).j;
                    // Group b0(537780774) is closed by p(false) below. Keep the icon size reads
                    // inside that pair.
                    composer.b0(537780774);
                    j3.c_2 density = (j3.c_2) composer.j(n2.m1_2.h);
                    p2 localTypography = f9.a;
                    // The icon side comes from the style's size run through density.s. This ties
                    // the icon to the text style, not to a fixed dimension.
                    float iconSize = density.s(((e9_2) composer.j(localTypography)).o.a.b);
                    composer.p(false);
                    a3_2.b(painter, null, q1_2.j(modifierCompanion, iconSize), tint, composer, 56, 0);
                    // A fixed spacer of 2 sits between the icon and the number.
                    y.c_2.g(q1_2.n(modifierCompanion, 2), composer);
                    // Kind 0 needs a non-null amount, because intValue() on null throws
                    // NullPointerException.
                    String strValueOf = String.valueOf(this.amount.intValue());
                    m0_2 textStyle = ((e9_2) composer.j(localTypography)).o;
                    o8_2.b(
                            strValueOf,
                            null,
                            ((b1_2) composer.j(localColors)).j,
                            0L,
                            null,
                            k_2.m,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            1572864,
                            0,
                            131002
                    );
                    composer.p(true);
                } else {
                    composer.V();
                }
                return i0_2.a;
            default:
                p_2 composer2 = (p_2) arg1;
                int changed2 = (Integer) arg2;
                if (composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    Integer num = this.amount;
                    // The singular is used only when amount is exactly 1. Null, 0 and every other
                    // value give "answers". For example, 1 gives "...completed 1 more accepted
                    // answer." and 3 gives "...3 more accepted answers."
                    String str2 = (num == null || num.intValue() != 1) ? "answers" : "answer";
                    StringBuilder sb = new StringBuilder("Building trust — you'll earn 50% now, 80% once you've completed ");
                    // Unlike kind 0, a null amount does not throw here. StringBuilder appends the
                    // text "null".
                    sb.append(num);
                    sb.append(" more accepted ");
                    sb.append(str2);
                    sb.append(".");
                    String string = sb.toString();
                    float dimension3 = ((SpacingInfo) composer2.j(TextStyleDefaults.LocalSpacing)).small;
                    r_2 paddedModifier2 = y.c_2.v(o_2.a, dimension3);
                    m0_2 textStyle2 = ((e9_2) composer2.j(f9.a)).o;
                    o8_2.b(
                            string,
                            paddedModifier2,
                            ((b1_2) composer2.j(c1_2.a)).i,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle2,
                            composer2,
                            0,
                            0,
                            131064
                    );
                } else {
                    composer2.V();
                }
                return i0_2.a;
        }
    }
}
