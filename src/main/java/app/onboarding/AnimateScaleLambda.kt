/*
 * Animates a shared Float Animatable on each invocation, choosing the animation from variant, so
 * one class serves several scale effects: a press-style snap and spring back, springs toward 0 or
 * 1, or a default tween to 0.
 */
package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AnimateScaleLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    continuation: Continuation<Any?>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Snap down, then spring back to full size
                animatable.snapTo(0.85f)
                animatable.animateTo(1.0f, spring(1.0f, 400.0f))
            }
            1, 2, 3, 4, 5 -> {
                // Only variant 5 springs back to full size; variants 1 to 4 collapse to 0. All
                // five use the lower damping of 0.5, which overshoots before settling.
                val target = if (variant == 5) 1.0f else 0.0f
                animatable.animateTo(target, spring(0.5f, 1500.0f))
            }
            else -> animatable.animateTo(0.0f)
        }
    }
}
