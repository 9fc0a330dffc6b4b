/*
 * Each call builds a new Rect from the four edges and reports it to the holder's owner for its
 * node at the fixed index.
 */
package ui.layout

import android.graphics.Rect
import ui.platform.PlatformView

public class RectLambda(
    private val holder: LayoutHolder,
    private val index: Int
) : (Int, Int, Int, Int) -> Unit {
    public override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val owner = holder.owner
        val node: PlatformView = holder.node
        val rect = Rect(left, top, right, bottom)
        owner.reportRect(node, index, rect)
    }
}
