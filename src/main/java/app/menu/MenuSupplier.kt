/*
 * Produces toolbar values chosen by kind. Kind 0 reads the menu data and kind 1 reads the bounds,
 * each inside a snapshot read observation, so the host's change callbacks fire when the state read
 * there changes. Kind 1 hands the bounds computation to a kind-2 instance.
 */
package app.menu

import geometry.Bounds
import layout.Coordinates
import menudata.MenuData
import toolbar.ToolbarRequest

/** Supplies the toolbar's menu data (kind 0), its observed position (kind 1) or the computed position (other kinds). */
class MenuSupplier(
    @JvmField val host: TextToolbarHost,
    @JvmField val request: ToolbarRequest,
    @JvmField val kind: Int,
) : () -> Any? {

  override fun invoke(): Any? =
      when (kind) {
        0 -> {
          val builder = { request.menuData() }
          lateinit var result: MenuData
          // Reading result relies on the block having run inside observeReads; otherwise the
          // lateinit access throws.
          host.snapshotObserver.observeReads("dataBuilder", host.onDataChanged) { result = builder() }
          result
        }
        1 -> {
          val positioner = MenuSupplier(host, request, 2)
          lateinit var result: Bounds
          host.snapshotObserver.observeReads("positioner", host.onPositionChanged) {
            result = positioner() as Bounds
          }
          result
        }
        else -> {
          // Unattached coordinates give Bounds.Zero.
          val coordinates = (host.coordinatesProvider() as Coordinates).takeIf { it.isAttached }
          if (coordinates == null) {
            Bounds.Zero
          } else {
            // Content bounds in local space are shifted by the window position of the local
            // origin.
            request.contentBounds(coordinates).translate(coordinates.localToWindow(0L))
          }
        }
      }
}
