/*
 * Draws a full-width box with a two-colour background, holding a column. The column shows a
 * waitlist section that appears and hides with showBalance. When showBalance is false, it adds an
 * error line, plus a balance warning when isEnabled is false. The column ends with the post
 * button. The button's colours and enabled flag depend on showBalance, which is read anew at each
 * use. Its click action is cached in the composer and rebuilt only when isBusy, message or
 * subtitle change.
 */
package app.ask;

import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;
import app.ui.settings.u7_2;

public final class PostButtonContent implements yb.e_2 {
    public final boolean isEnabled;
    public final long amountCents;
    public final boolean canPost;
    public final boolean isBusy;
    public final y0.t0 message;
    public final y0.t0 subtitle;
    public final y0.t0 showBalance;
    public final kc.d0_2 scope;
    public final y0.t0 errorText;
    public final r1.u_2 shape;
    public final y0.t0 tierText;
    public final u7_2 colors;
    public final y0.t0 onClick;
    public final boolean isCompact;

    public PostButtonContent(boolean isEnabled, long amountCents, boolean canPost, boolean isBusy, y0.t0 message, y0.t0 subtitle, y0.t0 showBalance, kc.d0_2 scope,
                             y0.t0 errorText, r1.u_2 shape, y0.t0 tierText, u7_2 colors, y0.t0 onClick, boolean isCompact) {
        this.isEnabled = isEnabled;
        this.amountCents = amountCents;
        this.canPost = canPost;
        this.isBusy = isBusy;
        this.message = message;
        this.subtitle = subtitle;
        this.showBalance = showBalance;
        this.scope = scope;
        this.errorText = errorText;
        this.shape = shape;
        this.tierText = tierText;
        this.colors = colors;
        this.onClick = onClick;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object composer0, Object integer) {
        y0.p_2 composer1 = (y0.p_2) composer0;
        int i = (Integer) integer;
        // When S returns false, only V() runs in the else branch and nothing is drawn. The two
        // flags come from the lowest bit of i and from whether its low two bits equal 2.
        if (composer1.S(i & 1, (i & 3) != 2)) {
            m1.o_2 modifier = m1.o_2.a;
            m1.r_2 fillWidth = y.q1_2.d(modifier, 1.0f);
            t1.u_2[] gradientColors = new t1.u_2[2];
            long startColor = t1.u_2.g;
            gradientColors[0] = new t1.u_2(startColor);
            y0.p2 colorsKey = v0.c1_2.a;
            // The second background colour is colour n of the current v0.c1_2.a value, passed
            // through c with 0.9. The first is the constant t1.u_2.g.
            long endColor = t1.u_2.c(0.9f, ((v0.b1_2) composer1.j(colorsKey)).n);
            gradientColors[1] = new t1.u_2(endColor);
            m1.r_2 boxModifier = y.c_2.v(t.m_2.f(fillWidth, m9.c0_2.m(jb.l_2.i(gradientColors)), null, 6), 24);
            k2.r0 measurePolicy = y.m_2.d(m1.c_2.a, false);
            // The box node is set up in a fixed order: f0, then k(nodeFactory) or p0 depending on
            // S, then policy, locals, key hash and modifier. The column below repeats this order.
            int compositeKey = Long.hashCode(composer1.T);
            y0.h1_2 locals = composer1.l();
            m1.r_2 boxMaterialized = m1.a_2.c(boxModifier, composer1);
            m2.h_2.h.getClass();
            m2.f_2 nodeFactory = m2.g_2.b;
            composer1.f0();
            if (composer1.S) {
                composer1.k(nodeFactory);
            } else {
                composer1.p0();
            }
            m2.e_2 setPolicy = m2.g_2.f;
            y0.q_2.G(measurePolicy, composer1, setPolicy);
            m2.e_2 setLocals = m2.g_2.e;
            y0.q_2.G(locals, composer1, setLocals);
            Integer keyHash = compositeKey;
            m2.e_2 setKeyHash = m2.g_2.g;
            y0.q_2.w(composer1, keyHash, setKeyHash);
            m2.d_2 applyKeyHash = m2.g_2.h;
            y0.q_2.C(composer1, applyKeyHash);
            m2.e_2 setModifier = m2.g_2.d;
            y0.q_2.G(boxMaterialized, composer1, setModifier);
            // The column reuses the box's nodeFactory and setter objects.
            y.r_2 columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer1, 0);
            int columnKey = Long.hashCode(composer1.T);
            y0.h1_2 columnLocals = composer1.l();
            m1.r_2 columnModifier = m1.a_2.c(modifier, composer1);
            composer1.f0();
            if (composer1.S) {
                composer1.k(nodeFactory);
            } else {
                composer1.p0();
            }
            y0.q_2.G(columnPolicy, composer1, setPolicy);
            y0.q_2.G(columnLocals, composer1, setLocals);
            // The column passes both key-hash steps to r.g0_2.u, where the box used separate w and
            // C calls.
            r.g0_2.u(columnKey, composer1, setKeyHash, composer1, applyKeyHash);
            y0.q_2.G(columnModifier, composer1, setModifier);
            y0.t0 showBalance = this.showBalance;
            boolean balanceVisible = (Boolean) showBalance.getValue();
            q.q0_2 enterTransition = q.l0_2.c().a(q.l0_2.d(null, 3));
            q.r0 exitTransition = q.l0_2.h(null, 15).a(q.l0_2.e(null, 3));
            y0.t0 errorText = this.errorText;
            y0.t0 subtitle = this.subtitle;
            g1.g_2 waitlistContent = g1.m_2.c(-218828215, new app.onboarding.WaitlistContent(subtitle, this.scope, showBalance, errorText,
                    this.shape, this.tierText, this.colors), composer1);
            // The waitlist content is built from subtitle, scope, showBalance, errorText, shape,
            // tierText and colors. It enters and exits with the two transitions according to
            // balanceVisible.
            q.y_2.b(y.s_2.a, balanceVisible, null, enterTransition, exitTransition, null, waitlistContent, composer1, 1600518, 18);
            // Each branch pairs b0 with p(false) under its own key. Keep them paired when editing
            // so that both paths stay balanced.
            if (!(Boolean) showBalance.getValue()) {
                composer1.b0(101866125);
                String str = (String) errorText.getValue();
                float f = 12;
                app.answer.tiers.StatusScreensKt.ErrorText(str, y.c_2.z(modifier, 0.0f, 0.0f, 0.0f, f, 7), composer1, 48, 0);
                if (!this.isEnabled) {
                    composer1.b0(102173583);
                    // amountCents / 100 is integer division, so 250 gives 2 and 99 gives 0.
                    String balanceText = b.k_2.l("Insufficient balance (₹", " available, need ₹1)", this.amountCents / 100);
                    long warningColor = ((v0.b1_2) composer1.j(colorsKey)).w;
                    x2.m0_2 textStyle = ((e9_2) composer1.j(f9.a)).l;
                    o8_2.b(balanceText, y.c_2.z(modifier, 0.0f, 0.0f, 0.0f, f, 7), warningColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                            composer1, 48, 0, 131064);
                    composer1.p(false);
                } else {
                    composer1.b0(28784865);
                    composer1.p(false);
                }
                composer1.p(false);
            } else {
                composer1.b0(28784865);
                composer1.p(false);
            }
            m1.r_2 buttonModifier = n2.j0_2.r(y.q1_2.f(y.q1_2.d(modifier, 1.0f), 56), "post_button");
            e0.d_2 buttonShape = e0.e_2.a(16);
            // The button is enabled when canPost is true or while showBalance is true, so balance
            // mode keeps it clickable even when posting is not allowed.
            boolean buttonEnabled = this.canPost || (Boolean) showBalance.getValue();
            y.h1_2 buttonPadding = v0.z_2.a;
            long containerColor;
            // While showBalance is true, the container and content take colours w and x from the
            // v0.c1_2.a value. Otherwise they take a and b.
            if ((Boolean) showBalance.getValue()) {
                composer1.b0(1111740774);
                containerColor = ((v0.b1_2) composer1.j(colorsKey)).w;
                composer1.p(false);
            } else {
                composer1.b0(1111743624);
                containerColor = ((v0.b1_2) composer1.j(colorsKey)).a;
                composer1.p(false);
            }
            long contentColor;
            if ((Boolean) showBalance.getValue()) {
                composer1.b0(1111747080);
                contentColor = ((v0.b1_2) composer1.j(colorsKey)).x;
                composer1.p(false);
            } else {
                composer1.b0(1111749962);
                contentColor = ((v0.b1_2) composer1.j(colorsKey)).b;
                composer1.p(false);
            }
            v0.y_2 buttonColors = v0.z_2.a(containerColor, contentColor, 0L, composer1, 12);
            boolean busy = this.isBusy;
            boolean busyChanged = composer1.g(busy);
            y0.t0 message = this.message;
            // The click action is rebuilt only if busy, message or subtitle changed, or if P()
            // returns y0.l_2.a. A change to showBalance, errorText or onClick alone keeps the
            // cached instance.
            boolean invalid = busyChanged | composer1.f(message) | composer1.f(subtitle);
            Object clickAction = composer1.P();
            if (invalid || clickAction == y0.l_2.a) {
                clickAction = new PostButtonClick(busy, showBalance, message, errorText, subtitle, this.onClick);
                composer1.m0(clickAction);
            }
            // The button label is a kind 4 ComposableBlock built from isCompact and showBalance.
            v0.t_2.b((yb.a_2) clickAction, buttonModifier, buttonEnabled, buttonShape, buttonColors, null, null, null, null,
                    g1.m_2.c(1624035889, new app.dispatch.ComposableBlock(this.isCompact, showBalance, 4), composer1), composer1, 805306416, 480);
            // These two p(true) calls match the two node setups above. Keep them in step if nodes
            // are added or removed.
            composer1.p(true);
            composer1.p(true);
        } else {
            composer1.V();
        }
        return ib.i0_2.a;
    }
}
