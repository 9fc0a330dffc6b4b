/*
 * Staggers a fade and scale-up by item index. A remembered transition state starts hidden, a
 * delayed one-shot effect flips it, and the transition's two floats are read inside a
 * graphicsLayer block.
 */
package app.animation

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay

/** Reveal animation: fade in + scale from 0.92f. */
fun Modifier.revealModifier(index: Int): Modifier = composed {
    val revealState = remember { MutableTransitionState(false) }
    LaunchedEffect(Unit) {
        // The delay repeats every 8 indices. Index 3 waits 200 ms, and index 8 waits 50 ms, like
        // index 0.
        delay((index % 8) * 50L + 50L)
        revealState.targetState = true
    }
    val transition = updateTransition(revealState, label = "reveal")

    val alpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 600) },
    ) { revealed -> if (revealed) 1f else 0f }

    // Scale uses the shared spring, so it settles on its own timing, apart from the 600 ms alpha
    // tween.
    val scale by transition.animateFloat(
        transitionSpec = { FadeAnimations.dampedSpring },
    ) { revealed -> if (revealed) 1f else 0.92f }

    this.then(
        Modifier.graphicsLayer {
            // this.alpha is needed because the local alpha shadows the layer property. Reading the
            // delegates inside the block defers the state reads to the layer.
            this.alpha = alpha
            scaleX = scale
            scaleY = scale
        },
    )
}
