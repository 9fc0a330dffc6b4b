/*
 * Each call writes the four edges into the shared holder.bounds and then reports that same rect to
 * the owner under source.id.
 */
package ui.layout

import ui.node.LayoutElement

class BoundsUpdater(
	private val holder: LayoutHolder,
	private val source: LayoutElement,
) : (Int, Int, Int, Int) -> Unit {
	override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
		holder.bounds.set(left, top, right, bottom)
		val owner = holder.owner
		owner.reportBounds(holder.node, source.id, holder.bounds)
	}
}
