/*
 * Rebuilds an Android menu from the menu data that a supplier returns. Text items become
 * always-shown entries, divider entries start a new group, and action items are added through a
 * compat helper on API 28 and above only. A single counter supplies both the id and the order of
 * every added item, across all groups.
 */
package app.menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import menudata.MenuActionItem
import menudata.MenuData
import menudata.MenuDivider
import menudata.MenuTextItem

class MenuPopulator(
    @JvmField val dataHolder: ToolbarSession,
    @JvmField val dataSource: MenuSupplier,
    @JvmField val positionSource: MenuSupplier,
    @JvmField val anchorView: View,
) {

  fun populate(menu: Menu): Boolean {
    // The menu is left untouched and false is returned when the supplier yields null. Any other
    // non-MenuData value makes the cast throw.
    val menuData = dataSource.invoke() as MenuData? ?: return false

    // Clearing first keeps repeated calls from adding the same items twice.
    menu.clear()

    val items = menuData.items
    // Ids and orders start at 1 and keep counting across groups. For example, text, action, text
    // gives 1, 2, 3 on API 28 and above, but 1, 2 below it.
    var orderInGroup = 1
    // For example, text, divider, text puts the two items in groups 1 and 2.
    var secondaryGroupIndex = 1

    for (index in 0 until items.size) {
      when (val menuItem = items[index]) {
        is MenuTextItem -> {
          menu
              .add(
                  secondaryGroupIndex,
                  orderInGroup,
                  orderInGroup,
                  menuItem.label,
              )
              .apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener(MenuItemClickHandler(0, menuItem, this@MenuPopulator))
              }
          orderInGroup++
        }
        is MenuActionItem -> {
          // Below API 28 the action item is dropped, and the counter does not advance.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ToolbarMenuCompat.addItem(menu, orderInGroup, anchorView.context, menuItem.label, menuItem.action)
            orderInGroup++
          }
        }
        is MenuDivider -> {
          secondaryGroupIndex++
        }
      }
    }

    return true
  }
}
