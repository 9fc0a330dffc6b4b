@file:Suppress("UNCHECKED_CAST")

package animation

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** An animated Float value, read like any State (Java callers name the type). */
class AnimatedFloat(state: State<Float>) : State<Float> by state

/** Easing curves under the names Java callers use. */
object Easings {
    @JvmField val standard: Easing = FastOutSlowInEasing
}

/**
 * Bridge for Java callers of the infinite-transition API (infiniteRepeatable's JVM name is mangled;
 * the composables run through a composable lambda on the caller's composer). A set bit of a default
 * mask takes the function's default for that parameter.
 */
object Animations {
    @JvmStatic
    fun rememberTransition(label: String, composer: Composer, changed: Int): InfiniteTransition {
        var transition: InfiniteTransition? = null
        run(composer) { transition = rememberInfiniteTransition(label) }
        return transition!!
    }

    /** tween(durationMillis, delayMillis, easing); default bit 0, 1, 2 for each. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing, default: Int): TweenSpec<Float> = tween(
        if (default and 1 != 0) 300 else durationMillis,
        if (default and 2 != 0) 0 else delayMillis,
        if (default and 4 != 0) FastOutSlowInEasing else easing,
    )

    /** infiniteRepeatable(animation, repeatMode); default bit 1 restarts instead. */
    @JvmStatic
    fun repeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode, default: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, if (default and 2 != 0) RepeatMode.Restart else repeatMode)

    @JvmStatic
    fun animateFloat(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float, spec: InfiniteRepeatableSpec<Float>,
        label: String, composer: Composer, changed: Int, default: Int,
    ): AnimatedFloat {
        var state: State<Float>? = null
        run(composer) { state = transition.animateFloat(initialValue, targetValue, spec, label) }
        return AnimatedFloat(state!!)
    }

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
