package menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.route.HelpSupport

/**
 * The items of the chat top bar's overflow menu (ChatScreenContent passes kind 8, the only kind a
 * file names): Report closes the menu and opens the help form, whose ticket types report a user or
 * content.
 */
class MenuContentLambda(
    private val kind: Int,
    private val navigator: NavHostController,
    private val expanded: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val items: @Composable () -> Unit = {
            DropdownMenuItem(text = { Text("Report") }, onClick = {
                expanded.value = false
                navigator.navigate(HelpSupport.INSTANCE)
            })
        }
        @Suppress("UNCHECKED_CAST")
        (items as (Composer, Int) -> Unit)(composer, 0)
    }
}
