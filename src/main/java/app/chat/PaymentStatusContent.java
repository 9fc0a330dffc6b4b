package app.chat;

import app.feed.NotificationScreensKt;

import k2.r0;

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

/**
 * mode is fixed by the chosen constructor: 0 draws the icon and text inline, 1 delegates to
 * paymentStatus, and 2 delegates to paymentLine. The constructors for modes 1 and 2 differ only in
 * parameter order.
 */
public final class PaymentStatusContent implements yb.e_2 {
    public final int mode;
    public final boolean $received;
    public final String $currency;
    public final int $amount;

    public PaymentStatusContent(int amount, String currency, boolean received) {
        mode = 0;
        this.$received = received;
        this.$currency = currency;
        this.$amount = amount;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                {
                    y0.p_2 composer = (y0.p_2) o1;
                    int changed = (Integer) o2;
                    // When S returns false, V is called and nothing is drawn.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        float spacing = 12;
                        m1.o_2 modifier = m1.o_2.a;
                        m1.r_2 padded = y.c_2.v(modifier, spacing);
                        m1.i verticalAlignment = m1.c_2.o;
                        m1_2 rowPolicy = l1_2.a(y.i.g(spacing), verticalAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.T);
                        h1_2 localMap = composer.l();
                        m1.r_2 resolved = m1.a_2.c(padded, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 constructor = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.g_2.f;
                        y0.q_2.G(rowPolicy, composer, setMeasurePolicy);
                        m2.e_2 setLocalMap = m2.g_2.e;
                        y0.q_2.G(localMap, composer, setLocalMap);
                        Integer keyHashValue = keyHash;
                        m2.e_2 setKeyHash = m2.g_2.g;
                        y0.q_2.w(composer, keyHashValue, setKeyHash);
                        m2.d_2 nodeCheck = m2.g_2.h;
                        y0.q_2.C(composer, nodeCheck);
                        m2.e_2 setModifier = m2.g_2.d;
                        y0.q_2.G(resolved, composer, setModifier);
                        // A 36-unit box tinted at 0.12 alpha of the same color that the icon and
                        // title use.
                        m1.r_2 iconBox = t.m_2.g(q1_2.j(modifier, 36), t1.u_2.c(0.12F, t1.c0_2.d(4279286145L)), e0.e_2.a);
                        r0 boxPolicy = y.m_2.d(m1.c_2.e, false);
                        int keyHash1 = Long.hashCode(composer.T);
                        h1_2 localMap1 = composer.l();
                        m1.r_2 resolved1 = m1.a_2.c(iconBox, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(boxPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(localMap1, composer, setLocalMap);
                        r.g0_2.u(keyHash1, composer, setKeyHash, composer, nodeCheck);
                        y0.q_2.G(resolved1, composer, setModifier);
                        z1.f_2 icon = s0.d_2.k();
                        a3_2.a(3504, 0, t1.c0_2.d(4279286145L), null, q1_2.j(modifier, 20), composer, icon);
                        // Closes the icon box. The column that follows is its sibling inside the
                        // same row.
                        composer.p(true);
                        y.r_2 columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0);
                        int keyHash2 = Long.hashCode(composer.T);
                        h1_2 localMap2 = composer.l();
                        m1.r_2 resolved2 = m1.a_2.c(modifier, composer);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(columnPolicy, composer, setMeasurePolicy);
                        y0.q_2.G(localMap2, composer, setLocalMap);
                        r.g0_2.u(keyHash2, composer, setKeyHash, composer, nodeCheck);
                        y0.q_2.G(resolved2, composer, setModifier);
                        boolean received = $received;
                        String currency = this.$currency;
                        int amount = this.$amount;
                        // No separator is added between currency and amount. For example, currency
                        // "USD" and amount 25 give "Paid USD25", or "Received USD25" when received
                        // is true.
                        String str = (received ? new StringBuilder("Received ") : new StringBuilder("Paid ")).append(currency)
                                .append(amount).toString();
                        p2 typographyKey = f9.a;
                        m0_2 titleStyle = ((e9_2) composer.j(typographyKey)).k;
                        b3.k_2 fontWeight = b3.k_2.k;
                        o8_2.b(str, null, t1.c0_2.d(4279286145L), 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                                1573248, 0, 131002);
                        // The caption depends only on received, not on amount or currency.
                        String caption = received ? "Released on acceptance" : "Paid on acceptance";
                        m0_2 captionStyle = ((e9_2) composer.j(typographyKey)).o;
                        o8_2.b(caption, null, t1.u_2.c(0.6F, ((b1_2) composer.j(c1_2.a)).q), 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        // Closes the text column, then the row.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
            case 1:
                {
                    y0.p_2 composer = (y0.p_2) o1;
                    ((Integer) o2).getClass();
                    // The flags come from J with a fixed argument rather than from o2. o2 is only
                    // unboxed, so a null o2 throws here.
                    int changed = y0.q_2.J(1);
                    QaComposablesKt.paymentStatus(this.$amount, changed, this.$currency, composer, $received);
                    // break reaches the shared unit return below.
                    break;
                }
            default:
                {
                    y0.p_2 composer = (y0.p_2) o1;
                    ((Integer) o2).getClass();
                    int changed = y0.q_2.J(391);
                    NotificationScreensKt.paymentLine(this.$amount, changed, this.$currency, composer, $received);
                    break;
                }
        }
        return ib.i0_2.a;
    }

    /**
     * Selects mode 1, which delegates to paymentStatus.
     */
    public PaymentStatusContent(int amount, String currency, boolean received, int variant) {
        mode = 1;
        this.$amount = amount;
        this.$currency = currency;
        this.$received = received;
    }

    /**
     * Selects mode 2, which delegates to paymentLine. It differs from the mode 1 constructor only
     * in that currency comes first.
     */
    public PaymentStatusContent(String currency, int amount, boolean received, int variant) {
        mode = 2;
        this.$currency = currency;
        this.$amount = amount;
        this.$received = received;
    }
}
