@file:Suppress("UNCHECKED_CAST")

package actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.nordarex.ChatItemDelegate
import app.route.AppRoute

/**
 * The picker NordaRexScreen modes 0 and 1 show: one chip for each entry, the one whose label is
 * the selected filter marked, and a tap handing the entry to onSelect.
 */
object SkillPickerActions {
    @JvmStatic
    fun render(
        entries: List<*>, selectedFilter: String, searchResults: List<*>, activeFilter: ChatItemDelegate?,
        onSelect: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (entry in entries) {
                    FilterChip(
                        selected = entry.toString() == selectedFilter,
                        onClick = { onSelect(entry) },
                        label = { Text(entry.toString(), Modifier.padding(horizontal = 4.dp)) },
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Mode 1's selection: the menu closes, and a route entry is navigated to. */
    @JvmStatic
    fun select(navController: NavHostController, expanded: MutableState<Boolean>): (Any?) -> Unit = { entry ->
        expanded.value = false
        if (entry is AppRoute) navController.navigate(entry)
    }
}
