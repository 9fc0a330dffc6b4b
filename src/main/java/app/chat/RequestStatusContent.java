package app.chat;

import app.network.ConversationPaymentDto;

import k2.r0;

import app.ui.settings.a3_2;
import app.ui.settings.a7_2;
import app.ui.settings.o8_2;
import app.ui.settings.v6_2;

import x2.m0_2;

import y.l1_2;
import y.m1_2;
import y.q1_2;
import y.y0_2;

import y0.h1_2;

/**
 * Two shapes that reuse fields with different types. Variant 0 draws a payment request card from a
 * ConversationPaymentDto, and variant 1 forwards to a7_2.a. The casts in invoke must match the
 * constructor that set the variant.
 */
public final class RequestStatusContent implements yb.e_2 {
    public final int variant;
    public final Object amountPrefix;
    public final long amount;
    public final Object request;
    public final boolean canRespond;
    public final Object onAccept;
    public final Object onDecline;

    /**
     * Builds variant 0. str is the prefix written before the amount.
     */
    public RequestStatusContent(String str, long j3, ConversationPaymentDto request, boolean z, yb.a_2 onAccept, yb.a_2 onDecline) {
        this.variant = 0;
        this.amountPrefix = str;
        this.amount = j3;
        this.request = request;
        this.canRespond = z;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    String prefix = (String) this.amountPrefix;
                    ConversationPaymentDto payment = (ConversationPaymentDto) this.request;
                    yb.a_2 acceptAction = (yb.a_2) this.onAccept;
                    yb.a_2 declineAction = (yb.a_2) this.onDecline;
                    y0.p_2 composer = (y0.p_2) obj;
                    int changed = (Integer) obj2;
                    // Skips the body when bits 0 and 1 of changed equal 2 and skipping is allowed.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        float padding = 16;
                        m1.o_2 modifierCompanion = m1.o_2.a;
                        m1.r_2 paddedModifier = y.c_2.v(modifierCompanion, padding);
                        m1.h_2 centerHorizontally = m1.c_2.r;
                        y.r_2 columnPolicy = y.q_2.a(y.i.c, centerHorizontally, composer, 48);
                        int columnKey = Long.hashCode(composer.T);
                        h1_2 columnLocals = composer.l();
                        m1.r_2 columnModifier = m1.a_2.c(paddedModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 nodeFactory = m2.g_2.b;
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
                        // 48-unit icon box with the a colour at 10% alpha as background, shaped by
                        // e0.e_2.a.
                        m1.r_2 iconBoxModifier = t.m_2.g(q1_2.j(modifierCompanion, 48), t1.u_2.c(0.1F, v0.t_2.p(composer).a), e0.e_2.a);
                        r0 boxPolicy = y.m_2.d(m1.c_2.e, false);
                        int boxKey = Long.hashCode(composer.T);
                        h1_2 boxLocals = composer.l();
                        m1.r_2 boxModifier = m1.a_2.c(iconBoxModifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(boxPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(boxLocals, composer, setLocalMap);
                        r.g0_2.u(boxKey, composer, setCompositeKey, composer, applyOnCreate);
                        y0.q_2.G(boxModifier, composer, setModifier);
                        z1.f_2 paymentIcon = s0.d_2.k();
                        a3_2.a(48, 4, v0.t_2.p(composer).a, null, null, composer, paymentIcon);
                        // Closes the icon box before the spacer and texts, so those land in the
                        // column.
                        composer.p(true);
                        y.c_2.g(q1_2.f(modifierCompanion, 12), composer);
                        b3.k_2 boldWeight = b3.k_2.k;
                        o8_2.b("Extra Payment Request", null, 0L, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0,
                                v0.t_2.s(composer).k, composer, 1572870, 0, 131006);
                        // Plain concatenation with no formatting. A prefix of "$" and an amount of
                        // 1500 give "$1500".
                        String amountText = prefix + this.amount;
                        m0_2 amountStyle = v0.t_2.s(composer).e;
                        o8_2.b(amountText, null, 0L, 0L, null, b3.k_2.l, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer, 1572864, 0,
                                131006);
                        String note = payment.note;
                        // The note is drawn only when it is non-null and y0 returns false. Either
                        // branch opens one group, and the p(false) below closes it.
                        if (note != null && !hc.m_2.y0(note)) {
                            composer.b0(333355590);
                            String noteText = payment.note;
                            m0_2 noteStyle = v0.t_2.s(composer).l;
                            o8_2.b(noteText, null, v0.t_2.p(composer).s, 0L, null, null, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, noteStyle,
                                    composer, 0, 0, 130042);
                        } else {
                            // 296698958 is the shared key for every branch that draws nothing.
                            composer.b0(296698958);
                        }
                        composer.p(false);
                        y.c_2.g(q1_2.f(modifierCompanion, padding), composer);
                        // status must be non-null, because hashCode on null throws
                        // NullPointerException. Any status other than the three handled draws
                        // nothing.
                        String status = payment.status;
                        // Branches on the status by hash code, confirmed with equals.
                        int statusHash = status.hashCode();
                        if (statusHash != -1402931637) {
                            if (statusHash != -682587753) {
                                // A hash match whose equals check fails falls to the empty group,
                                // the same as an unknown status.
                                if (statusHash == 568196142 && status.equals("declined")) {
                                    composer.b0(335122001);
                                    o8_2.b("Request Declined", null, v0.t_2.p(composer).w, 0L, null, null, 0L, null, 0L, 0,
                                            false, 0, 0, v0.t_2.s(composer).l, composer, 6, 0, 131066);
                                    composer.p(false);
                                } else {
                                    composer.b0(296698958);
                                    composer.p(false);
                                }
                            } else if (status.equals("pending")) {
                                composer.b0(333806299);
                                // Accept and decline buttons appear only when canRespond is true.
                                // Otherwise a pending notice is shown.
                                if (this.canRespond) {
                                    composer.b0(333832215);
                                    float gap = 8;
                                    m1_2 buttonRowPolicy = l1_2.a(y.i.g(gap), m1.c_2.n, composer, 6);
                                    int buttonRowKey = Long.hashCode(composer.T);
                                    h1_2 buttonRowLocals = composer.l();
                                    m1.r_2 buttonRowModifier = m1.a_2.c(modifierCompanion, composer);
                                    composer.f0();
                                    if (composer.S) {
                                        composer.k(nodeFactory);
                                    } else {
                                        composer.p0();
                                    }
                                    y0.q_2.G(buttonRowPolicy, composer, setMeasurePolicy);
                                    y0.q_2.G(buttonRowLocals, composer, setLocalMap);
                                    r.g0_2.u(buttonRowKey, composer, setCompositeKey, composer, applyOnCreate);
                                    y0.q_2.G(buttonRowModifier, composer, setModifier);
                                    if (!(1.0F > 0.0)) {
                                        z.a_2.a("invalid weight; must be greater than zero");
                                    }
                                    // Both buttons carry weight 1, so they split the row equally,
                                    // with 8 as both gap and corner size.
                                    v0.t_2.j(acceptAction, new y0_2(1.0F, true), false, e0.e_2.a(gap), null, null, null, null,
                                            QaComposablesKt.acceptButtonLabel, composer, 805306368, 500);
                                    if (!(1.0F > 0.0)) {
                                        z.a_2.a("invalid weight; must be greater than zero");
                                    }
                                    v0.t_2.b(declineAction, new y0_2(1.0F, true), false, e0.e_2.a(gap), null, null, null, null,
                                            null, QaComposablesKt.declineButtonLabel, composer, 805306368, 500);
                                    // p(true) closes the button row and p(false) closes the
                                    // canRespond group. The pending group itself closes further
                                    // down.
                                    composer.p(true);
                                    composer.p(false);
                                } else {
                                    composer.b0(334297804);
                                    m0_2 pendingStyle = v0.t_2.s(composer).o;
                                    o8_2.b("Pending approval from Asker", null, v0.t_2.p(composer).s, 0L, null, null, 0L,
                                            null, 0L, 0, false, 0, 0, pendingStyle, composer, 6, 0, 131066);
                                    composer.p(false);
                                }
                                composer.p(false);
                            } else {
                                composer.b0(296698958);
                                composer.p(false);
                            }
                        } else if (status.equals("completed")) {
                            composer.b0(334667541);
                            m1.i centerVertically = m1.c_2.o;
                            m1_2 paidRowPolicy = l1_2.a(y.i.g(4), centerVertically, composer, 54);
                            int paidRowKey = Long.hashCode(composer.T);
                            h1_2 paidRowLocals = composer.l();
                            m1.r_2 paidRowModifier = m1.a_2.c(modifierCompanion, composer);
                            composer.f0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.p0();
                            }
                            y0.q_2.G(paidRowPolicy, composer, setMeasurePolicy);
                            y0.q_2.G(paidRowLocals, composer, setLocalMap);
                            r.g0_2.u(paidRowKey, composer, setCompositeKey, composer, applyOnCreate);
                            y0.q_2.G(paidRowModifier, composer, setModifier);
                            z1.f_2 paidIcon = fc.a0_2.s();
                            // Icon and text share one fixed colour constant. The icon is sized by
                            // the same 16 used for padding.
                            a3_2.a(3504, 0, t1.c0_2.d(4279286145L), null, q1_2.j(modifierCompanion, padding), composer, paidIcon);
                            o8_2.b("Paid Successful", null, t1.c0_2.d(4279286145L), 0L, null, boldWeight, 0L, null, 0L, 0,
                                    false, 0, 0, v0.t_2.s(composer).l, composer, 1573254, 0, 131002);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.b0(296698958);
                            composer.p(false);
                        }
                        // Closes the outer column opened at the top of variant 0.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
            default:
                {
                    a7_2 defaults = (a7_2) this.amountPrefix;
                    w.l_2 interactionSource = (w.l_2) this.request;
                    m1.r_2 modifier = (m1.r_2) this.onAccept;
                    v6_2 colors = (v6_2) this.onDecline;
                    y0.p_2 composer = (y0.p_2) obj;
                    ((Integer) obj2).intValue();
                    // Variant 1 ignores the incoming changed and passes a fixed J(196609).
                    int changed = y0.q_2.J(196609);
                    defaults.a(interactionSource, modifier, colors, this.canRespond, this.amount, composer, changed);
                    return ib.i0_2.a;
                }
        }
    }

    /**
     * Builds variant 1. The changed argument is not stored.
     */
    public RequestStatusContent(a7_2 defaults, w.l_2 interactionSource, m1.r_2 modifier, v6_2 colors, boolean enabled, long value, int changed) {
        this.variant = 1;
        this.amountPrefix = defaults;
        this.request = interactionSource;
        this.onAccept = modifier;
        this.onDecline = colors;
        this.canRespond = enabled;
        this.amount = value;
    }
}
