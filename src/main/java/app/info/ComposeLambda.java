/*
 * Single two-argument function type whose kind selects one of six composable bodies, each using
 * the captured object and flag set at construction. Kinds 0 to 2 forward to other composable
 * functions and ignore the second argument. Kinds 3 and 4 emit a text label whose font weight
 * depends on flag. Any other kind draws into a draw scope with switch colors. Every branch returns
 * Unit.INSTANCE.
 */
package app.info;

import app.network.TagItemDto;

import app.onboarding.RadarAnimations;

import app.route.BottomNavItem;

import b3.k_2;

import app.compose.lambdas.m_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import m1.r_2;

import q0.r1_2;

import s1.a_2;

import app.ui.settings.a7_2;

import app.ui.settings.e9_2;

import app.ui.settings.f9;

import app.ui.settings.o8_2;

import app.ui.settings.v6_2;

import v1.d_2;

import x2.m0_2;

import y0.p_2;

import y0.q_2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object captured;
    public final boolean flag;
    /**
     * Values of kind outside 0 to 4, negatives included, fall to the default drawing branch.
     */
    public ComposeLambda(Object captured, boolean flag, int kind){
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    /**
     * The third argument is ignored and kind is always 1, so this form only reaches the painter
     * branch.
     */
    public ComposeLambda(r1_2 captured, boolean flag, int unused){
        this.kind = 1;
        this.captured = captured;
        this.flag = flag;
    }

    /**
     * Stores the same fields as the first constructor with flag placed first; the third argument
     * is ignored.
     */
    public ComposeLambda(boolean flag, Object captured, int unused, int kind){
        this.kind = kind;
        this.flag = flag;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object first, Object second){
        switch(kind){
            case 0:{
                g1.g_2 lambda = (g1.g_2)captured;
                p_2 composer = (p_2)first;

                // Kind 0 passes q_2.J(49) where kinds 1 and 2 pass q_2.J(1); in all three the
                // first argument of invoke must be a p_2.
                int changedFlags = q_2.J(49);
                InfoScreens.showContent(changedFlags, lambda, composer, flag);
                return Unit.INSTANCE;
            }
            case 1:{
                r1_2 painter = (r1_2) captured;
                p_2 composer = (p_2) first;

                int changedFlags = q_2.J(1);
                m_2.h(
                        painter,
                        flag,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
            case 2:{
                r_2 modifier = (r_2) captured;
                p_2 composer = (p_2) first;

                int changedFlags = q_2.J(1);
                RadarAnimations.drawStarFill(flag, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3:{
                BottomNavItem item = (BottomNavItem)captured;
                p_2 composer = (p_2)first;
                // second must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int changed = ((Integer)second).intValue();

                // With changed = 2 the second argument to S is false, and with changed = 3 it is
                // true; when S returns false only composer.V runs and no text is emitted.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String label = item.label;
                    e9_2 themeValues =
                            (e9_2) composer.j(f9.a);
                    m0_2 textStyle = themeValues.o;
                    // flag true selects k_2.m and false selects k_2.e; kind 4 uses the k_2.k and
                    // k_2.d pair instead.
                    k_2 fontWeight = flag ? k_2.m : k_2.e;

                    o8_2.b(
                            label,
                            null,
                            0L,
                            0L,
                            null,
                            fontWeight,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            131006
                    );
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 4:{
                TagItemDto tag = (TagItemDto) captured;
                p_2 composer = (p_2) first;
                int changed = (Integer) second;

                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String name = tag.name;
                    k_2 weight = flag ? k_2.k : k_2.d;

                    o8_2.b(
                            name,
                            null,
                            0L,
                            0L,
                            null,
                            weight,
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
                            262078
                    );
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default:{
                v6_2 switchColors = (v6_2) captured;
                d_2 drawScope = (d_2) first;
                a_2 offset = (a_2) second;

                long iconColor = switchColors.a(flag, true);
                float iconSize = a7_2.b;
                // The radius is half of what drawScope.Y returns for a7_2.b, so a result of 24
                // gives 12.
                float radiusPx = drawScope.Y(iconSize) / 2f;
                // The center is field a of the second argument, which must be an a_2.
                long center = offset.a;

                d_2.w(drawScope, iconColor, radiusPx, center, null, 120);
                return Unit.INSTANCE;
            }
        }
    }
}
