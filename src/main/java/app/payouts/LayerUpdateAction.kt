/*
 * Fades content with an animated alpha and shifts it by a fixed vertical offset, reading
 * alpha.value inside the layer block so changes only redraw the layer.
 */
package app.payouts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

internal fun Modifier.LayerUpdateAction(
        alpha: Animatable<Float, AnimationVector1D>,
        offsetY: Float
): Modifier =
    this.graphicsLayer {
        this.alpha = alpha.value
        translationY = offsetY
    }
