/*
 * Provides shared animation pieces: a modifier extension that builds a composed factory from an
 * enabled flag and an interaction source, a damped spring that RevealModifier also uses for its
 * scale, and a composable that fades and slides its content in once. In fadeInContent, remembered
 * targets start hidden, a one-shot effect flips them, and two animateFloatAsState calls chase
 * those targets. The animated values feed a graphicsLayer on a wrapping Box.
 */
package app.animation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import app.dispatch.ComposableBlock

/**
 * Animation helpers.
 */
object FadeAnimations {

    // Wraps this modifier in a composed modifier bound to the interaction source and enabled flag.
    fun Modifier.enabledClickable(interactionSource: MutableInteractionSource, enabled: Boolean): Modifier =
        composed(
            factory = ComposableBlock(enabled, interactionSource, 1) as @Composable Modifier.() -> Modifier,
        )

    // Spring shared by the translateY and reveal-scale animations.
    val dampedSpring: SpringSpec<Float> = spring(
        dampingRatio = 0.75f,
        stiffness = 1500f,
    )

    // Animates the content's alpha and translateY toward their target states.
    @Composable
    fun fadeInContent(delayMillis: Int, content: @Composable () -> Unit) {
        // The targets start at the hidden values so the first frame draws the content invisible.
        // Remember keeps them across recompositions, so the flip happens only once.
        val alphaTarget = remember { mutableFloatStateOf(0f) }
        val translateYTarget = remember { mutableFloatStateOf(40f) }
        // Keyed on Unit, this effect runs once after the first composition. Changing the targets
        // here gives animateFloatAsState a change to animate.
        LaunchedEffect(Unit) {
            alphaTarget.floatValue = 1f
            translateYTarget.floatValue = 0f
        }

        // Alpha waits delayMillis and then runs for 600 ms. For example, with delayMillis = 100
        // the content is fully opaque at 700 ms.
        val alpha = animateFloatAsState(
            targetValue = alphaTarget.floatValue,
            animationSpec = tween(durationMillis = 600, delayMillis = delayMillis),
            label = "alpha",
        ).value
        // The offset has no delay, so it springs from 40 to 0 while alpha is still held at 0.
        val translateY = animateFloatAsState(
            targetValue = translateYTarget.floatValue,
            animationSpec = dampedSpring,
            label = "translateY",
        ).value

        // graphicsLayer applies alpha and translation when drawing, so the 40 px offset does not
        // move the content's layout.
        Box(
            modifier = Modifier
                .graphicsLayer(alpha = alpha, translationY = translateY),
        ) { content() }
    }
}
