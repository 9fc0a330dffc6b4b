/*
 * Composes a full-screen scaffold whose content lambda receives two animated floats, a glow scale
 * and a glow alpha, both driven by one remembered infinite transition. The static block turns four
 * fixed long literals into color values once, at class load, and the composable reads only
 * glowColorPrimary. showLogoPulse follows the restart-group protocol: it opens a group, then
 * either composes or skips, closes the group and, when a scope exists, installs a block that the
 * runtime uses to call it again with the same i.
 */
package app.onboarding;

import animation.AnimatedFloat;
import animation.Animations;
import animation.Easing;
import animation.Easings;
import animation.InfiniteTransition;
import animation.RepeatMode;
import animation.TweenSpec;

import composable.ComposableLambda;
import composable.ComposableLambdaUtils;

import app.compose.lambdas.ComposeContentLambda;

import graphics.ColorKt;

import runtime.Composer;
import runtime.RecomposeScope;

import ui.ScaffoldKt;

public abstract class LogoPulseScreen {
    public static final long glowColorPrimary;
    public static final long glowColorSecondary;
    public static final long glowColorTertiary;
    public static final long glowColorAccent;

    static {
        long i = 4279046423L;
        glowColorPrimary = ColorKt.Color(i);
        i = 4278894524L;
        glowColorSecondary = ColorKt.Color(i);
        i = 4293454573L;
        glowColorTertiary = ColorKt.Color(i);
        i = 4285429377L;
        glowColorAccent = ColorKt.Color(i);
    }

    public static final void showLogoPulse(int i, Composer composer) {
        composer.startRestartGroup(-1342421602);
        if (composer.shouldExecute(i & 1, i != 0)) {
            InfiniteTransition rememberTransition = Animations.rememberTransition("logo_pulse", composer, 0);
            Easing standard = Easings.standard;
            TweenSpec tweenSpec = Animations.tween(1800, 0, standard, 2);
            RepeatMode reverse = RepeatMode.Reverse;
            // Alpha runs from 0.15 to 0.4 and scale from 1.0 to 1.18, both with the same 1800 ms
            // tween in Reverse mode, so they move in step: a full back-and-forth takes 3600 ms,
            // and peak alpha 0.4 is reached together with peak scale 1.18.
            AnimatedFloat glowAlpha = Animations.animateFloat(rememberTransition, 0.15F, 0.4F, Animations.repeatable(tweenSpec, reverse, 4), "glow_alpha", composer, 29112, 0);
            AnimatedFloat glowScale = Animations.animateFloat(rememberTransition, 1.0F, 1.18F, Animations.repeatable(Animations.tween(1800, 0, standard, 2), reverse, 4), "glow_scale", composer, 29112, 0);
            ComposableLambda content = ComposableLambdaUtils.rememberComposableLambda(1568633901, new ComposeContentLambda(2, glowScale, glowAlpha), composer);
            ScaffoldKt.Scaffold(null, null, null, null, null, 0, glowColorPrimary, 0L, null, content, composer, 806879232, 447);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new io.ktor.http.cio.internals.a_2(i, 7);
        }
    }
}
