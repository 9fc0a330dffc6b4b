/*
 * Builds a graphics-layer modifier that scales content by the given factors and holds horizontal
 * translation at zero.
 */
package app.payouts

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

// ---------------------------------------------------------------------------
// Shared modifier/animation lambdas
// ---------------------------------------------------------------------------

internal fun Modifier.GraphicsLayerScale(
        scaleX: Float,
        scaleY: Float
): Modifier =
    this.graphicsLayer {
        // The layer's properties are qualified with this because the parameters share their names.
        this.scaleX = scaleX
        this.scaleY = scaleY
        translationX = 0f
    }
