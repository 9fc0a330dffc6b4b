/*
 * Packs the arguments of one of four card-like composables into two longs and four Object slots,
 * and on invoke unpacks them by variant and renders that card with the y0.p_2 composer passed as
 * receiver. Variant 0 builds the whole card inline: a full-width box holding a sparkline
 * background, then a padded column with an icon box, title, description and a labelled action
 * element. Variants 1 to 3 cast the slots back to their types and call
 * PaymentComposablesKt.balanceCard, x2_2.a or a8_2.a. The Object slots carry different types per
 * variant, so each constructor and its matching case must agree on which value sits in which slot.
 */
package app.nordarex;

import app.common.ContextUtils;
import app.payouts.PaymentComposablesKt;
import app.rewards.AppComponents;

import ib.i0_2;

import k2.r0;

import app.ui2.g0_2;

import t1.c0_2;
import t1.s0_2;

import app.ui.settings.a3_2;
import app.ui.settings.a8_2;
import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f8_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;
import app.ui.settings.x2_2;

import x2.m0_2;

import y.q1_2;

import y0.h1_2;
import y0.p2;

public final class CardLambda implements yb.e_2 {

    // Selects which composable body invoke runs.
    public final int variant;

    /**
     * In variant 0 this is the accent color behind the gradient, the icon tint and the action
     * element; other variants only pass it on.
     */
    public final long firstValue;

    /**
     * A String title in variant 0, an onClick callback in variant 2 and content in variant 3; the
     * generic constructor stores whatever its caller gives.
     */
    public final Object first;

    public final Object second;

    /**
     * Holds the icon in variant 0, the content function in variant 1, the colors in variant 2 and
     * the text style in variant 3.
     */
    public final Object fourth;

    /**
     * The action label in variant 0; the modifier in variant 1, the shape in variant 2 and
     * trailing content in variant 3.
     */
    public final Object third;

    /**
     * Passed with the action label to LabelContentLambda in variant 0, and passed on unchanged
     * elsewhere.
     */
    public final long secondValue;

    /**
     * Fixes variant 0; icon goes into fourth and actionLabel into third, matching the casts in
     * case 0.
     */
    public CardLambda(long accentColor, String title, String description, z1.f_2 icon, String actionLabel, long labelValue) {
        variant = 0;
        firstValue = accentColor;
        this.first = title;
        this.second = description;
        fourth = icon;
        third = actionLabel;
        secondValue = labelValue;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        // Any variant other than 0, 1 or 2, including 3 from the content constructor, runs the
        // default branch.
        switch (this.variant) {
            case 0:
                {
                    String title = (String) this.first;
                    String description = (String) this.second;
                    z1.f_2 icon = (z1.f_2) fourth;
                    String actionLabel = (String) third;
                    y0.p_2 composer = (y0.p_2) receiver;
                    int changedFlags = (Integer) changed;
                    // changedFlags & 1 and whether changedFlags & 3 differs from 2 decide the
                    // body; for example changed 2 gives 0 and false, changed 3 gives 1 and true.
                    // When S returns false, only V runs.
                    if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                        m1.o_2 modifierCompanion = m1.o_2.a;
                        m1.r_2 fillModifier = q1_2.d(modifierCompanion, 1.0F);
                        r0 boxPolicy = y.m_2.d(m1.c_2.a, false);
                        // Each layout node below follows the same steps: read a key hash from
                        // composer.T and the locals from l, materialize the modifier, call f0,
                        // then k with the constructor when composer.S is set or p0 otherwise, and
                        // finally apply policy, locals, key hash and modifier through the m2.g_2
                        // setters.
                        int compositeKeyHash = Long.hashCode(composer.T);
                        h1_2 localMap = composer.l();
                        m1.r_2 materialized = m1.a_2.c(fillModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 constructor = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.g_2.f;
                        y0.q_2.G(boxPolicy, composer, setMeasurePolicy);
                        m2.e_2 setLocalMap = m2.g_2.e;
                        y0.q_2.G(localMap, composer, setLocalMap);
                        Integer keyHash = compositeKeyHash;
                        m2.e_2 setKeyHash = m2.g_2.g;
                        y0.q_2.w(composer, keyHash, setKeyHash);
                        m2.d_2 applyKeyHash = m2.g_2.h;
                        y0.q_2.C(composer, applyKeyHash);
                        m2.e_2 setModifier = m2.g_2.d;
                        y0.q_2.G(materialized, composer, setModifier);
                        // The three gradient entries are the accent and the a and j fields of the
                        // b1_2 read from c1_2.a, passed through t1.u_2.c with 0.58, 0.28 and 0.22;
                        // the array is turned into a list by jb.l_2.i before reaching sparkline.
                        m1.r_2 backgroundModifier = q1.h_2.a(y.p_2.a.b(), 0.14F);
                        long transparent = t1.u_2.g;
                        t1.u_2[] gradientColors = new t1.u_2[3];
                        long accent = firstValue;
                        long accentFaded = t1.u_2.c(0.58F, accent);
                        gradientColors[0] = new t1.u_2(accentFaded);
                        p2 colorSchemeLocal = c1_2.a;
                        long primaryFaded = t1.u_2.c(0.28F, ((b1_2) composer.j(colorSchemeLocal)).a);
                        gradientColors[1] = new t1.u_2(primaryFaded);
                        long secondaryFaded = t1.u_2.c(0.22F, ((b1_2) composer.j(colorSchemeLocal)).j);
                        gradientColors[2] = new t1.u_2(secondaryFaded);
                        AppComponents.sparkline(backgroundModifier, transparent, jb.l_2.i(gradientColors), composer, 48, 0);
                        // A second node, a column padded by CardDimens.cardPadding, starts here
                        // inside the outer box and reuses the setters fetched for it.
                        m1.r_2 paddedModifier = y.c_2.v(modifierCompanion, CardDimens.cardPadding);
                        y.r_2 columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        h1_2 columnLocalMap = composer.l();
                        m1.r_2 columnMaterialized = m1.a_2.c(paddedModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(columnLocalMap, composer, setLocalMap);
                        g0_2.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        y0.q_2.G(columnMaterialized, composer, setModifier);
                        // The icon box combines CardDimens.iconContainerSize, a shape from
                        // iconCornerRadius and the accent passed through t1.u_2.c with 0.15.
                        m1.r_2 iconBoxModifier = t.m_2.g(q1.h_2.b(q1_2.j(modifierCompanion, CardDimens.iconContainerSize), e0.e_2.a(CardDimens.iconCornerRadius)), t1.u_2.c(0.15F, accent), c0_2.b);
                        r0 iconBoxPolicy = y.m_2.d(m1.c_2.e, false);
                        int iconBoxKeyHash = Long.hashCode(composer.T);
                        h1_2 iconBoxLocalMap = composer.l();
                        m1.r_2 iconBoxMaterialized = m1.a_2.c(iconBoxModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(iconBoxPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(iconBoxLocalMap, composer, setLocalMap);
                        g0_2.u(iconBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        y0.q_2.G(iconBoxMaterialized, composer, setModifier);
                        // The title is passed here as well as shown as text below, and the icon is
                        // sized by CardDimens.iconSize.
                        a3_2.a(384, 0, accent, title, q1_2.j(modifierCompanion, CardDimens.iconSize), composer, icon);
                        // This p(true) matches the icon box's f0; the two at the end match the
                        // column and the outer box, keeping three p(true) calls for three f0
                        // calls.
                        composer.p(true);
                        y.c_2.g(q1_2.j(modifierCompanion, 12), composer);
                        p2 typographyLocal = f9.a;
                        o8_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                m0_2.a(((e9_2) composer.j(typographyLocal)).h, 0L, 0L, b3.k_2.m, null, ContextUtils.sp(0), 0L, null, 16777083),
                                composer, 0, 0, 131070);
                        // smallSpacing sets both the gap after the title and the sixth argument to
                        // f8_2.a, so changing it changes both.
                        float smallSpacing = 4;
                        y.c_2.g(q1_2.j(modifierCompanion, smallSpacing), composer);
                        m0_2 bodyStyle = ((e9_2) composer.j(typographyLocal)).l;
                        // The description color is field q of the scheme passed through t1.u_2.c
                        // with 0.7, and its style is the typography's l field.
                        o8_2.b(description, null, t1.u_2.c(0.7F, ((b1_2) composer.j(colorSchemeLocal)).q), 0L, null, b3.k_2.e, 0L, null, 0L, 0, false,
                                0, 0, bodyStyle, composer, 1572864, 0, 131002);
                        y.c_2.g(q1_2.j(modifierCompanion, 16), composer);
                        // The action element gets a shape from e0.e_2.a(99), the accent, and
                        // content built from actionLabel and secondValue.
                        f8_2.a(null, e0.e_2.a(99), accent, 0L, 0.0F, smallSpacing, null,
                                g1.m_2.c(610792235, new LabelContentLambda(actionLabel, secondValue, 0, (byte) 0), composer), composer, 12779520, 89);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        // V runs only when S returned false, in which case none of the nodes above
                        // is opened.
                        composer.V();
                    }
                    return i0_2.a;
                }
            case 1:
                {
                    String title = (String) this.first;
                    String subtitle = (String) this.second;
                    m1.r_2 modifier = (m1.r_2) third;
                    yb.f_2 content = (yb.f_2) fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    int flags = y0.q_2.J(1573249);
                    // firstValue and secondValue go between modifier and content, in that order.
                    PaymentComposablesKt.balanceCard(title, subtitle, modifier, firstValue, secondValue, content, composer, flags);
                    break;
                }
            case 2:
                {
                    yb.a_2 onClick = (yb.a_2) this.first;
                    m1.r_2 modifier = (m1.r_2) this.second;
                    s0_2 shape = (s0_2) third;
                    v0.p2 colors = (v0.p2) fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    int flags = y0.q_2.J(12582913);
                    // Here first is the click callback and firstValue and secondValue follow the
                    // shape.
                    x2_2.a(onClick, modifier, shape, firstValue, secondValue, colors, composer, flags);
                    break;
                }
            default:
                {
                    g1.g_2 content = (g1.g_2) this.first;
                    yb.e_2 leadingContent = (yb.e_2) this.second;
                    yb.e_2 trailingContent = (yb.e_2) third;
                    m0_2 textStyle = (m0_2) fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    int flags = y0.q_2.J(1);
                    // Content, leading and trailing slots and the text style come from first,
                    // second, third and fourth, then both longs.
                    a8_2.a(content, leadingContent, trailingContent, textStyle, firstValue, secondValue, composer, flags);
                    break;
                }
        }
        return i0_2.a;
    }

    /**
     * The last int is not stored; variant is always 3, which invoke handles in its default branch.
     */
    public CardLambda(g1.g_2 content, yb.e_2 leadingContent, yb.e_2 trailingContent, m0_2 textStyle, long firstValue, long secondValue, int unused) {
        variant = 3;
        this.first = content;
        this.second = leadingContent;
        third = trailingContent;
        fourth = textStyle;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Stores each value in the slot of the same name with an explicit variant; the int before
     * variant is ignored.
     */
    public CardLambda(Object first, Object second, Object third, long firstValue, long secondValue, Object fourth, int unused, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.fourth = fourth;
    }
}
