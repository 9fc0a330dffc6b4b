/*
 * Provides a radar canvas animation, a pulse-ring drawing helper and an animated star-fill toggle.
 * showRadar reads the caption style's primary text color and animates two floats from one
 * remembered infinite transition. It then gives a Canvas a remembered draw block built from that
 * color and both animations. drawPulseRing turns a phase value into a stroked circle whose radius
 * and alpha come from the phase's fractional part. drawStarFill scales its content by a remembered
 * Animatable, restarts an effect on it whenever z changes, and wraps StarToggleContent in
 * AnimatedVisibility keyed to z.
 */
package app.onboarding;

import animation.Animatable;
import animation.AnimatedFloat;
import animation.Animations;
import animation.Easings;
import animation.InfiniteTransition;
import animation.RepeatMode;
import animation.TweenSpec;

import canvas.CanvasKt;

import composable.ComposableLambda;
import composable.ComposableLambdaUtils;

import drawing.DrawScope;
import drawing.Stroke;

import easing.EasingCurve;

import app.functions.Function1;
import app.functions.Function2;

import graphics.ColorDefaults;

import app.info.ColorInfo;
import app.info.ComposeLambda;
import app.info.TextStyleDefaults;

import modifier.Modifier2;

import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKeys;
import runtime.RecomposeScope;

import scale.ScaleModifiers;

import transition.Transitions;

import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;

import app.lambda.LazyFactory;

public abstract class RadarAnimations {
    public static final ComposableLambda ringBrush;
    public static final ComposableLambda starBrush;

    static {
        io.ktor.http.cio.internals.a_2 ringContent = new io.ktor.http.cio.internals.a_2(5);
        ringBrush = new ComposableLambda(ringContent, false, 1401631791);
        io.ktor.http.cio.internals.a_2 starContent = new io.ktor.http.cio.internals.a_2(6);
        starBrush = new ComposableLambda(starContent, false, 427924607);
    }

    public static final void showRadar(Modifier2 modifier2, Composer composer, int i) {
        composer.startRestartGroup(-2125339506);
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            long primaryText = ((ColorInfo) composer.consume(TextStyleDefaults.captionStyle)).primaryText;
            InfiniteTransition rememberTransition = Animations.rememberTransition("radar", composer, 0);
            EasingCurve emphasized = Easings.emphasized;
            TweenSpec tweenSpec = Animations.tween(1200, 0, emphasized, 2);
            RepeatMode restart = RepeatMode.Restart;
            // Both floats use a 1200 ms emphasized tween in Restart mode, so each value jumps back
            // to its start at the end of a cycle instead of reversing. ring1 spans 0 to 1 and
            // ring2 spans 0.5 to 1.5; with equal timing and easing, ring2 stays exactly 0.5 above
            // ring1.
            AnimatedFloat animateFloat = Animations.animateFloat(rememberTransition, 0.0F, 1.0F, Animations.repeatable(tweenSpec, restart, 4), "ring1", composer, 29112, 0);
            AnimatedFloat animateFloat2 = Animations.animateFloat(rememberTransition, 0.5F, 1.5F, Animations.repeatable(Animations.tween(1200, 0, emphasized, 2), restart, 4), "ring2", composer, 29112, 0);
            composer.startReplaceGroup(413819380);
            composer.end(false);
            // The draw block is rebuilt only when the color or either animated-float object
            // changes. Otherwise the remembered block is handed to the Canvas again.
            boolean changed = composer.changed(primaryText) | composer.changed(animateFloat) | composer.changed(animateFloat2);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerKeys.EMPTY) {
                io.ktor.utils.io.b_2 drawBlock = new io.ktor.utils.io.b_2(primaryText, animateFloat, animateFloat2, 1);
                composer.updateRememberedValue(drawBlock);
                rememberedValue = drawBlock;
            }
            CanvasKt.Canvas(modifier2, (Function1) rememberedValue, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is a PreviewDispatcher of kind 0, which calls showRadar again with
            // the same modifier.
            endRestartGroup.block = new PreviewDispatcher(modifier2, i, 0);
        }
    }

    public static final void drawPulseRing(float f, float f2, DrawScope drawScope, long j, float f3) {
        // Only the fractional part of f3 is used, so a phase past 1 wraps around: f3 = 1.2 enters
        // as about 0.2, the same as passing 0.2 directly.
        float progress = LazyFactory.progress(f3 % 1.0F, 0.0F, 1.0F);
        float radius = progress * f;
        float alpha = LazyFactory.progress(1.0F - progress, 0.0F, 1.0F);
        // Rings are only drawn once they have grown past the inner radius
        if (radius > f2) {
            // The stroke width comes from toPx(2), and the base color j receives the computed
            // alpha, so the ring is drawn as an outline rather than a filled disc.
            DrawScope.drawCircle(drawScope, ColorDefaults.withAlpha(alpha, j), radius, 0L, new Stroke(drawScope.toPx(2), 0.0F, 0, 0, 30), 108);
        }
    }

    public static final void drawStarFill(boolean z, Modifier2 modifier2, Composer composer, int i) {
        composer.startRestartGroup(1463439810);
        // Change bits are merged into the caller's flags: 4 or 2 for whether z changed, and 32 or
        // 16 for whether modifier2 changed. Both the skip check below and visibleFlags read this
        // combined value.
        int changedFlags = (composer.changed(z) ? 4 : 2) | i | (composer.changed(modifier2) ? 32 : 16);
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            long primaryText = ((ColorInfo) composer.consume(TextStyleDefaults.captionStyle)).primaryText;
            long accent = ColorDefaults.withAlpha(0.6F, ((AppColors) composer.consume(AppColorsKey.local)).accent);
            Object rememberedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerKeys.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = Animations.animatableOf(1.0F);
                composer.updateRememberedValue(rememberedValue);
            }
            Animatable animatable = (Animatable) rememberedValue;
            Boolean valueOf = z;
            boolean changed = composer.changedInstance(animatable);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new AnimateScaleLambda(animatable, null, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            // LaunchedEffect is keyed on z, so each change of the flag cancels the running
            // AnimateScaleLambda and starts a new one on the same Animatable. The lambda itself is
            // rebuilt only if the Animatable instance changes.
            ComposeRuntime.LaunchedEffect(valueOf, composer, (Function2) rememberedValue2);
            float floatValue = ((Number) animatable.getValue()).floatValue();
            Modifier2 scale = ScaleModifiers.scale(modifier2, floatValue, floatValue);
            int visibleFlags = changedFlags & 0xe;
            Boolean valueOf2 = z;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new io.ktor.util.a_2(21);
                composer.updateRememberedValue(rememberedValue3);
            }
            Transitions.AnimatedVisibility(valueOf2, scale, (Function1) rememberedValue3, null, "star_fill", null, ComposableLambdaUtils.rememberComposableLambda(-1236888225, new StarToggleContent(primaryText, accent), composer), composer,
                    visibleFlags | 0x186180, 40);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures z, modifier2 and the caller's original flags i, not
            // changedFlags.
            endRestartGroup.block = new ComposeLambda(z, modifier2, i, 2);
        }
    }
}
