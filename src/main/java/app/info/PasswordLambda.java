/*
 * Single two-argument function type whose kind selects a password-form piece; optional is its only
 * captured setting. Kinds 0 to 2 forward to InfoScreens.showHeader or ResultUtils.show. Kind 3
 * emits the field label, and any other kind lays out a node holding a Send button whose color
 * depends on optional. Every branch breaks to the shared return of Unit.INSTANCE.
 */
package app.info;

import app.result.ResultUtils;

import app.lambda.l_2;

import k2.r0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import m1.o_2;

import m1.r_2;

import t1.u_2;

import app.ui.settings.a3_2;

import app.ui.settings.b1_2;

import app.ui.settings.c1_2;

import app.ui.settings.o8_2;

import y.m_2;

import y.q1_2;

import y0.h1_2;

import y0.p_2;

import y0.q_2;

import vector.f_2;

public final class PasswordLambda implements Function2 {
    public final int kind;

    public final boolean optional;
    /**
     * The leading int is ignored; only kind and optional are stored.
     */
    public PasswordLambda(int unused, int kind, boolean optional){
        this.kind = kind;
        this.optional = optional;
    }

    public PasswordLambda(boolean optional, int kind){
        this.kind = kind;
        this.optional = optional;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) first;

                // Kinds 0 and 1 make the same call, so either value shows the header.
                int changedFlags = q_2.J(1);
                InfoScreens.showHeader(optional, composer, changedFlags);
                break;
            }
            case 1: {
                p_2 composer = (p_2) first;

                int changedFlags = q_2.J(1);
                InfoScreens.showHeader(optional, composer, changedFlags);
                break;
            }
            case 2: {
                p_2 composer = (p_2) first;

                int changedFlags = q_2.J(1);
                ResultUtils.show(
                        optional,
                        composer,
                        changedFlags
                );
                break;
            }
            case 3: {
                p_2 composer = (p_2) first;
                // second must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int changed = ((Integer) second).intValue();

                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // optional only changes the text here: true gives "Password (Optional)" and
                    // false gives "Password".
                    String label = optional ? "Password (Optional)" : "Password";
                    o8_2.b(
                            label,
                            null,
                            0L,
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
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                } else {
                    composer.V();
                }
                break;
            }
            default: {
                p_2 composer = (p_2) first;
                int changed = ((Integer) second).intValue();

                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    r0 measurePolicy = m_2.d(
                            m1.c_2.e,
                            false
                    );
                    // The hash is read from composer.T before f0 runs and is written into the node
                    // below through q_2.w.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    h1_2 localMap = composer.l();
                    o_2 modifier = o_2.a;
                    r_2 modifier2 = m1.a_2.c(modifier, composer);
                    m2.f_2 constructor = m2.g_2.b;
                    composer.f0();

                    // The boolean field composer.S, not the S method used above, decides between
                    // passing the constructor to k and calling p0.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.p0();
                    }

                    // The writes store the measure policy, local map, key hash and modifier under
                    // separate m2.g_2 keys, with q_2.C on g_2.h between hash and modifier.
                    q_2.G(measurePolicy, composer, m2.g_2.f);
                    q_2.G(localMap, composer, m2.g_2.e);
                    q_2.w(composer, compositeKeyHash, m2.g_2.g);
                    q_2.C(composer, m2.g_2.h);
                    q_2.G(modifier2, composer, m2.g_2.d);

                    f_2 vector = l_2.W();
                    long buttonColor;

                    // Each branch opens with its own integer key before reading the b1_2 colors,
                    // and the single p(false) after the if closes either one, so neither branch
                    // may return early.
                    if (optional) {
                        composer.b0(1348531413);
                        b1_2 colors = (b1_2) composer.j(c1_2.a);
                        buttonColor = colors.b;
                    } else {
                        composer.b0(1348533278);
                        b1_2 colors = (b1_2) composer.j(c1_2.a);
                        // With optional false the color is derived from field s through u_2.c with
                        // 0.5f; with optional true field b is used as is.
                        buttonColor = u_2.c(0.5f, colors.s);
                    }

                    composer.p(false);

                    a3_2.a(
                            432,
                            0,
                            buttonColor,
                            "Send",
                            q1_2.j(modifier, 20),
                            composer,
                            vector
                    );
                    // p(true) runs only on the path that called f0, after the button is emitted.
                    composer.p(true);
                } else {
                    composer.V();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
