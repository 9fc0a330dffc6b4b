/*
 * A one-argument callback over a VectorRenderer, with kind choosing its job. Kind 0 marks the
 * renderer dirty and fires its invalidate callback. Any other kind draws the renderer's root into
 * a DrawingScope, scaled by the renderer's scaleX and scaleY.
 */
package vector

import app.ui2.ComposerUtils
import drawing.DrawingScope
import transform.TransformHandler

internal class ScopedDrawAction(
    private val action: VectorRenderer,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val renderer = action
                val element = p1 as VectorElement
                renderer.isDirty = true
                (renderer.invalidateCallback as () -> Unit).invoke()
            }
            else -> {
                val drawScope = p1 as DrawingScope
                val root = action.root
                val scaleX = action.scaleX
                val scaleY = action.scaleY
                val target = drawScope.drawTarget()
                // The size is captured before scaling so that the finally block can hand it back
                // to ComposerUtils.restore.
                val previousSize = target.currentSize()
                target.canvas().save()
                // Restoring in finally means the scaled state is undone even when root.draw
                // throws.
                try {
                    (target.transform as TransformHandler).scale(scaleX, scaleY, 0L)
                    root.draw(drawScope)
                } finally {
                    ComposerUtils.restore(target, previousSize)
                }
            }
        }
    }
}
