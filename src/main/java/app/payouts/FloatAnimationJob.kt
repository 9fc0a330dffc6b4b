/*
 * Shifts the swipe offset by a drag delta at once, without animation.
 */
package app.payouts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class FloatAnimationJob(
        private val swipeState: Animatable<Float, AnimationVector1D>,
        private val dX: Float
) {
    suspend operator fun invoke() {
        // snapTo also stops any animation already running on this Animatable.
        swipeState.snapTo(swipeState.value + dX)
    }
}
