package app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.route.BottomNavItem
import app.route.NavGraphAction

/**
 * The home scaffold's bottom bar, shown only on its own routes. A tap opens the item's route with
 * NavGraphAction's bottom-bar options (back to the start destination, one copy, state restored).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun BottomNavBar(
    isBottomBarRelevant: Boolean,
    bottomNavItems: List<BottomNavItem>,
    currentDestination: NavDestination?,
    navController: NavHostController,
) {
    if (!isBottomBarRelevant) return
    NavigationBar {
        for (item in bottomNavItems) {
            NavigationBarItem(
                selected = currentDestination?.hierarchy?.any { it.hasRoute(item.route::class) } == true,
                onClick = { navController.navigate(item.route, NavGraphAction(navController, 1) as NavOptionsBuilder.() -> Unit) },
                icon = { Icon(item.icon, contentDescription = item.label) },
                label = { Text(item.label) },
            )
        }
    }
}
