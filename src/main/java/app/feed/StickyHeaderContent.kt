/*
 * Draws the pinned top of the home list from a server-driven header, the user's context and a tab
 * state the caller owns. The tab row both reads and writes activeTab, so a tap is seen by every
 * reader of that same MutableState.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.sdui.SduiHeader
import app.sdui.SduiUserContext

/**
 * The pinned top of the home list: the layout's header title for this user and the Feed /
 * Activity tabs that pick what the list shows.
 */
class StickyHeaderContent(
    val header: SduiHeader,
    val userContext: SduiUserContext,
    val navController: NavHostController,
    val activeTab: MutableState<ActiveTab>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The surface background keeps rows scrolled underneath from showing through the pinned
     * header.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.draw {
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
            Text(header.title(), Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleLarge)
            Text("${userContext.displayName} · ${userContext.locationText}", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
            // The selected index is the enum ordinal. It matches the tab order because the tabs
            // are drawn from ActiveTab.entries in declaration order.
            PrimaryTabRow(selectedTabIndex = activeTab.value.ordinal) {
                ActiveTab.entries.forEach { tab ->
                    Tab(selected = activeTab.value == tab, onClick = { activeTab.value = tab }, text = { Text(tab.name) })
                }
            }
        }
    }
}
