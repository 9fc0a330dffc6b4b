package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.settings.q4_2

/**
 * graphicsLayer block driven by a single [Animatable].
 *
 * Kind values:
 *   0 — alpha only:               alpha = value
 *   1 — uniform scale:            scaleX = scaleY = value
 *   else — ratio scale:           scaleY = q4_2.d / q4_2.e (1 when q4_2.e is 0)
 *                                   translationX = q4_2.c
 */
class GraphicsLayerUpdater(
    val source: Animatable<Float, AnimationVector1D>,
    val kind: Int,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                graphicsLayer.alpha = source.value
            }

            1 -> {
                val v = source.value
                graphicsLayer.scaleX = v
                graphicsLayer.scaleY = v
            }

            else -> {
                // Only scaleY and translationX are set in this branch, so scaleX keeps its current
                // value.
                val v = source.value
                val sw = q4_2.d(graphicsLayer, v)
                val sh = q4_2.e(graphicsLayer, v)
                // A zero divisor falls back to 1 so the layer is never scaled by infinity or NaN;
                // for example, 3 over 2 gives a scaleY of 1.5.
                val uniform = if (sh == 0f) 1f else sw / sh
                graphicsLayer.scaleY = uniform
                graphicsLayer.translationX = q4_2.c
            }
        }
    }
}
