/*
 * Implements a function object whose behaviour is chosen by kind. It applies a State's current
 * value either to a graphics layer or as a rectangle fill on a draw scope. The caller must pass a
 * scope that matches the kind. The State must hold a Number for the layer kinds or a Color for
 * kind 1, or the casts throw.
 */
package app.animation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Block driven by a single [State].
 *
 * Kind values:
 *   0 — graphicsLayer uniform scale: scaleX = scaleY = value
 *   1 — color fill:                  if (value != Color.Unspecified) drawRect(value)
 *   else — graphicsLayer alpha:      alpha = value
 */
class StateLayerUpdater(
    val value: State<Any>,
    val kind: Int,
) : (Any) -> Unit {

    /**
     * The State is read on every call, so each run applies its latest value.
     */
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val graphicsLayer = scope as GraphicsLayerScope
                graphicsLayer.scaleX = (value.value as Number).toFloat()
                graphicsLayer.scaleY = (value.value as Number).toFloat()
            }

            1 -> {
                val drawScope = scope as DrawScope
                val color = value.value as Color
                if (color != Color.Unspecified) {
                    // With only a color given, drawRect fills the whole draw area. Unspecified
                    // draws nothing.
                    drawScope.drawRect(color = color)
                }
            }

            // Kinds 2, 3 and any other value all set alpha in the same way.
            2 -> (scope as GraphicsLayerScope).alpha = (value.value as Number).toFloat()
            3 -> (scope as GraphicsLayerScope).alpha = (value.value as Number).toFloat()
            else -> (scope as GraphicsLayerScope).alpha = (value.value as Number).toFloat()
        }
    }
}
