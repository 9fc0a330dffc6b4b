package app.route

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The nav host inside the home scaffold: it starts at the route startup chose and registers every
 * destination through NavGraphAction's graph kind.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
internal fun HomeNavHost(
    padding: PaddingValues,
    navHostController: NavHostController,
    categoryMap: CategoryMap,
    currentDestination: NavDestination?,
    isBottomBarRelevant: Boolean,
    searchQuery: MutableState<String?>,
    settingsState: State<Any?>,
    sessionState: State<Boolean>,
    darkBackgroundState: State<Boolean?>,
) {
    // Built once per controller, so recomposition does not rebuild the graph.
    val builder = remember(navHostController) { NavGraphAction(navHostController, 2) }
    NavHost(
        navController = navHostController,
        startDestination = categoryMap.startRoute,
        modifier = Modifier.padding(padding),
        builder = builder as NavGraphBuilder.() -> Unit,
    )
}
