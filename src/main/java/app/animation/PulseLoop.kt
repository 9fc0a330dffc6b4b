/*
 * Suspends while it drives an Animatable through eight stiff spring swings and a final return to
 * 0. Each animateTo suspends until it finishes or is cancelled before the next call starts.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

/**
 * Swings [pulse] between 10 and -10 four times, then settles it at 0.
 */
suspend fun CoroutineScope.pulseLoop(pulse: Animatable<Float, AnimationVector1D>) {
    repeat(4) {
        pulse.animateTo(10f, spring(stiffness = 10000f))
        pulse.animateTo(-10f, spring(stiffness = 10000f))
    }

    pulse.animateTo(0f, spring(stiffness = 10000f))
}
