package app.chat;

import app.common.BadgeContent;
import app.info.ColorInfo;
import app.info.TextStyleDefaults;

import app.ui.settings.a3_2;
import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f8_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

import x2.m0_2;

import y.l1_2;
import y.m1_2;
import y.q1_2;
import y.y0_2;

import y0.h1_2;
import y0.p2;

/**
 * Three layouts chosen by variant. Variant 0 is a padded column with a badge row above the primary
 * text, variant 1 forwards to AmountItem, and variant 2 is a full-width row of icon, title,
 * optional subtitle and trailing arrow. The extra field holds the badge text, the label or the
 * icon, in that order.
 */
public final class RequestDetailsContent implements yb.e_2 {
    public final int variant;
    public final String primaryText;
    public final String secondaryText;
    // A String for variants 0 and 1, an icon for variant 2.
    public final Object extra;
    public final long color;

    /**
     * Builds variant 1. The changed argument is not stored.
     */
    public RequestDetailsContent(int changed, long color, String primaryText, String secondaryText, String label) {
        this.variant = 1;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extra = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    String badgeText = (String) this.extra;
                    y0.p_2 composer = (y0.p_2) obj;
                    int changed = (Integer) obj2;
                    // Skips the body when bits 0 and 1 of changed equal 2 and skipping is allowed.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        m1.o_2 modifierCompanion = m1.o_2.a;
                        m1.r_2 paddedModifier = y.c_2.v(modifierCompanion, 12);
                        // The same 4 serves as column spacing and as the badge corner size.
                        float spacing = 4;
                        y.r_2 columnPolicy = y.q_2.a(y.i.g(spacing), m1.c_2.q, composer, 6);
                        int columnKey = Long.hashCode(composer.T);
                        h1_2 columnLocals = composer.l();
                        m1.r_2 columnModifier = m1.a_2.c(paddedModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 nodeFactory = m2.g_2.b;
                        // f0 opens a node. While inserting (S true) the factory creates it,
                        // otherwise p0 reuses the existing one. The setters that follow run in a
                        // fixed order: measure policy, locals, composite key, on-create hook,
                        // modifier.
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.g_2.f;
                        y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
                        m2.e_2 setLocalMap = m2.g_2.e;
                        y0.q_2.G(columnLocals, composer, setLocalMap);
                        Integer keyValue = columnKey;
                        m2.e_2 setCompositeKey = m2.g_2.g;
                        y0.q_2.w(composer, keyValue, setCompositeKey);
                        m2.d_2 applyOnCreate = m2.g_2.h;
                        y0.q_2.C(composer, applyOnCreate);
                        m2.e_2 setModifier = m2.g_2.d;
                        y0.q_2.G(columnModifier, composer, setModifier);
                        m1.i centerVertically = m1.c_2.o;
                        // This row is nested inside the column and reuses the same factory and
                        // setters.
                        m1_2 rowPolicy = l1_2.a(y.i.g(6), centerVertically, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        h1_2 rowLocals = composer.l();
                        m1.r_2 rowModifier = m1.a_2.c(modifierCompanion, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(rowLocals, composer, setLocalMap);
                        r.g0_2.u(rowKey, composer, setCompositeKey, composer, applyOnCreate);
                        y0.q_2.G(rowModifier, composer, setModifier);
                        e0.d_2 badgeShape = e0.e_2.a(spacing);
                        long badgeColor = this.color;
                        // The badge background is the colour at 15% alpha. BadgeContent receives
                        // the full colour.
                        f8_2.a(null, badgeShape, t1.u_2.c(0.15F, badgeColor), 0L, 0.0F, 0.0F, null,
                                g1.m_2.c(-1811075417, new BadgeContent(badgeText, badgeColor, 1, (byte) 0), composer), composer, 12582912, 121);
                        p2 typographyKey = f9.a;
                        m0_2 labelStyle = ((e9_2) composer.j(typographyKey)).o;
                        p2 colorSchemeKey = c1_2.a;
                        // The secondary label uses the q colour at 60% alpha and sits beside the
                        // badge.
                        long labelColor = t1.u_2.c(0.6F, ((b1_2) composer.j(colorSchemeKey)).q);
                        o8_2.b(this.secondaryText, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                        // Closes the row, so primaryText below lands in the column under the badge
                        // row.
                        composer.p(true);
                        m0_2 valueStyle = ((e9_2) composer.j(typographyKey)).k;
                        long valueColor = ((b1_2) composer.j(colorSchemeKey)).q;
                        o8_2.b(this.primaryText, null, valueColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                        // Closes the column. Each f0 must be matched by one p(true), or later
                        // nodes nest under the wrong parent.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
            case 1:
                {
                    String label = (String) this.extra;
                    y0.p_2 composer = (y0.p_2) obj;
                    ((Integer) obj2).intValue();
                    // Variant 1 ignores the incoming changed and passes a fixed J(7).
                    int changed = y0.q_2.J(7);
                    QaComposablesKt.AmountItem(this.primaryText, this.secondaryText, label, this.color, composer, changed);
                    return ib.i0_2.a;
                }
            default:
                {
                    z1.f_2 icon = (z1.f_2) this.extra;
                    y0.p_2 composer = (y0.p_2) obj;
                    int changed = (Integer) obj2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        m1.o_2 modifierCompanion = m1.o_2.a;
                        // Fills the full width first, then pads by 16 on every side.
                        m1.r_2 paddedModifier = y.c_2.v(q1_2.d(modifierCompanion, 1.0F), 16);
                        // Space-between pushes the arrow to the far end of the row.
                        y.e_2 spaceBetween = y.i.f;
                        m1.i centerVertically = m1.c_2.o;
                        m1_2 rowPolicy = l1_2.a(spaceBetween, centerVertically, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        h1_2 rowLocals = composer.l();
                        m1.r_2 rowModifier = m1.a_2.c(paddedModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 nodeFactory = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.g_2.f;
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        m2.e_2 setLocalMap = m2.g_2.e;
                        y0.q_2.G(rowLocals, composer, setLocalMap);
                        Integer keyValue = rowKey;
                        m2.e_2 setCompositeKey = m2.g_2.g;
                        y0.q_2.w(composer, keyValue, setCompositeKey);
                        m2.d_2 applyOnCreate = m2.g_2.h;
                        y0.q_2.C(composer, applyOnCreate);
                        m2.e_2 setModifier = m2.g_2.d;
                        y0.q_2.G(rowModifier, composer, setModifier);
                        y.g_2 innerSpacing = y.i.g(12);
                        if (!(1.0F > 0.0)) {
                            z.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the inner row take all width the arrow
                        // leaves, so a long title cannot push the arrow off the row.
                        y0_2 weightModifier = new y0_2(1.0F, true);
                        m1_2 innerPolicy = l1_2.a(innerSpacing, centerVertically, composer, 54);
                        int innerKey = Long.hashCode(composer.T);
                        h1_2 innerLocals = composer.l();
                        m1.r_2 innerModifier = m1.a_2.c(weightModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(innerPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(innerLocals, composer, setLocalMap);
                        r.g0_2.u(innerKey, composer, setCompositeKey, composer, applyOnCreate);
                        y0.q_2.G(innerModifier, composer, setModifier);
                        // The leading icon is 24 square and tinted from localColorInfo.
                        a3_2.a(432, 0, ((ColorInfo) composer.j(TextStyleDefaults.localColorInfo)).color, null, q1_2.j(modifierCompanion, 24), composer, icon);
                        y.r_2 textColumnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0);
                        int textColumnKey = Long.hashCode(composer.T);
                        h1_2 textColumnLocals = composer.l();
                        m1.r_2 textColumnModifier = m1.a_2.c(modifierCompanion, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(textColumnPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(textColumnLocals, composer, setLocalMap);
                        r.g0_2.u(textColumnKey, composer, setCompositeKey, composer, applyOnCreate);
                        y0.q_2.G(textColumnModifier, composer, setModifier);
                        p2 typographyKey = f9.a;
                        m0_2 titleStyle = ((e9_2) composer.j(typographyKey)).j;
                        b3.k_2 titleWeight = b3.k_2.e;
                        o8_2.b(this.primaryText, null, this.color, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                        String subtitle = this.secondaryText;
                        // A null subtitle still opens a group under its own key. The shared
                        // p(false) below then closes whichever group was opened.
                        if (subtitle == null) {
                            composer.b0(-1504256132);
                        } else {
                            composer.b0(-1504256131);
                            m0_2 subtitleStyle = ((e9_2) composer.j(typographyKey)).l;
                            o8_2.b(subtitle, null, ((b1_2) composer.j(c1_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                                    composer, 0, 0, 131066);
                        }
                        // Closes the subtitle group. The next two p(true) close the text column
                        // and then the inner row.
                        composer.p(false);
                        composer.p(true);
                        composer.p(true);
                        z1.f_2 arrowIcon = m6.s_2.M();
                        a3_2.a(432, 0, ((b1_2) composer.j(c1_2.a)).s, null, q1_2.j(modifierCompanion, 20), composer, arrowIcon);
                        // Closes the outer row, which also holds the 20-unit arrow.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
        }
    }

    /**
     * Builds variant 0. badgeText ends up in extra.
     */
    public RequestDetailsContent(long color, String primaryText, String secondaryText, String badgeText) {
        this.variant = 0;
        this.primaryText = primaryText;
        this.color = color;
        this.secondaryText = secondaryText;
        this.extra = badgeText;
    }

    /**
     * Builds variant 2. secondaryText may be null, in which case no subtitle is drawn.
     */
    public RequestDetailsContent(z1.f_2 icon, String primaryText, long color, String secondaryText) {
        this.variant = 2;
        this.extra = icon;
        this.primaryText = primaryText;
        this.color = color;
        this.secondaryText = secondaryText;
    }
}
