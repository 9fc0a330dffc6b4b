/*
 * Supplies two composable bodies for a login form, chosen by kind, and both read the same pair of
 * state holders. Kind 0 renders a single button. Its click handler is built once from firstState
 * and cached through the composer, and the button is enabled only while secondState holds false.
 * Any other kind lays out a column with two full-width text fields, the first bound to firstState
 * and the second to secondState, and each field has its own cached change handler.
 */
package app.auth.otp;

import app.ui.o_2;

import app.chat.QaComposablesKt;

import app.compose.lambdas.i1_2;

import ib.i0_2;

import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.o5_2;
import app.ui.settings.t_2;
import app.ui.settings.z_2;

import y.q1_2;
import y.q_2;
import y.r_2;

import y0.l_2;
import y0.p2;
import y0.p_2;
import y0.t0;

public final class LoginFormContent implements yb.e_2 {
    // Selects which of the two composable bodies runs
    public final int kind;
    /**
     * Passed to the click handler in kind 0 and read as the first field's String text in the other
     * body.
     */
    public final t0 firstState;
    /**
     * Read as a Boolean in kind 0, where a null value would fail on unboxing, and read as the
     * second field's String text otherwise.
     */
    public final t0 secondState;

    public LoginFormContent(t0 firstState, t0 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i0_2 unit = i0_2.a;
        y0.e_2 empty = l_2.a;
        t0 secondState = this.secondState;
        t0 firstState = this.firstState;
        switch (kind) {
            case 0:
                {
                    p_2 composer = (p_2) obj;
                    int changed = (Integer) obj2;
                    // Both bodies may skip their work when the low two bits of changed equal 2.
                    // With changed = 2 the second argument to S is false, and with changed = 0 or
                    // 3 it is true. On the skipped path V runs instead.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.P();
                        // The handler is created and stored with m0 only when P returns the l_2.a
                        // sentinel, so later passes reuse the same instance.
                        if (onClick == empty) {
                            onClick = new o_2(firstState, 10);
                            composer.m0(onClick);
                        }
                        yb.a_2 onClickAction = (yb.a_2) onClick;
                        boolean enabled = !(Boolean) secondState.getValue();
                        p2 colorsKey = c1_2.a;
                        // The button colours take fields r_3 and s from the b1_2 value read
                        // through the c1_2.a key, and the label comes from
                        // OtpScreens.loginButtonContent.
                        t_2.b(onClickAction, null, enabled, null, z_2.a(((b1_2) composer.j(colorsKey)).r_3, ((b1_2) composer.j(colorsKey)).s, 0L, composer, 12), null,
                                null, null, null, OtpScreens.loginButtonContent, composer, 805306374, 490);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    p_2 composer = (p_2) obj;
                    int changed = (Integer) obj2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        r_2 measurePolicy = q_2.a(y.i.g(12), m1.c_2.q, composer, 6);
                        int compoundKeyHash = Long.hashCode(composer.T);
                        y0.h1_2 localMap = composer.l();
                        m1.o_2 modifier = m1.o_2.a;
                        m1.r_2 materializedModifier = m1.a_2.c(modifier, composer);
                        m2.f_2 nodeFactory = m2.g_2.b;
                        // Start the column node and set its policy, locals, key hash and modifier
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(measurePolicy, composer, m2.g_2.f);
                        y0.q_2.G(localMap, composer, m2.g_2.e);
                        y0.q_2.w(composer, compoundKeyHash, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(materializedModifier, composer, m2.g_2.d);
                        String value = (String) firstState.getValue();
                        m1.r_2 firstFieldModifier = q1_2.d(modifier, 1.0F);
                        // These keyboard options go to the first field only; the second field
                        // passes null in that position.
                        f0.t0 keyboardOptions = new f0.t0(0, 3, 0, 123);
                        Object onFirstChange = composer.P();
                        if (onFirstChange == empty) {
                            onFirstChange = new i1_2(firstState, 7);
                            composer.m0(onFirstChange);
                        }
                        o5_2.a(value, (yb.c_2) onFirstChange, firstFieldModifier, false, false, null, QaComposablesKt.firstFieldLabel, null, null, null, null, null, false,
                                null, keyboardOptions, null, false, 0, 0, null, null, composer, 1573296, 196608, 8355768);
                        String value1 = (String) secondState.getValue();
                        m1.r_2 secondFieldModifier = q1_2.d(modifier, 1.0F);
                        Object onSecondChange = composer.P();
                        if (onSecondChange == empty) {
                            onSecondChange = new i1_2(secondState, 8);
                            composer.m0(onSecondChange);
                        }
                        o5_2.a(value1, (yb.c_2) onSecondChange, secondFieldModifier, false, false, null, QaComposablesKt.secondFieldLabel, QaComposablesKt.secondFieldPlaceholder, null, null, null, null,
                                false, null, null, null, false, 0, 0, null, null, composer, 14156208, 0, 8388408);
                        // Closes the column node opened by f0 above, and it must come after both
                        // fields so that they are emitted inside it.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
