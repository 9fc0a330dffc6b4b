/*
 * Builds the home screen around one navigation controller that every effect and child shares. Once
 * it enters composition, coroutines start that react to session, profile and search events, and
 * the incoming route is dispatched again whenever it changes. The search query is held in
 * remembered state. Each event writes it, and the effect keyed on it applies the query and later
 * resets it to null. The Scaffold shows the bottom bar and HomeNavHost, which get the current
 * destination, the session state, the settings state and the dark-background state.
 */
package app.route

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.config.AppLocale
import app.ui.BottomNavBar
import kotlinx.coroutines.CoroutineScope
import app.info.AnswerDtoSerializer
import app.network.BackendApi

object HomeScaffold {
    @Composable
    fun HomeScreen(
        route: String,
        categoryMap: CategoryMap,
    ) {
        val navController = rememberNavController()
        val sessionState = BackendApi.sessionActive.collectAsState()
        val isDarkBackground = AnswerDtoSerializer.darkThemeOverride
        // Effects keyed on Unit start once when this composable enters composition and are
        // cancelled when it leaves, so each collector runs for the screen's whole lifetime.
        LaunchedEffect(Unit) {
            collectSessionEvents(navController)
        }
        LaunchedEffect(Unit) {
            collectProfileEvents(navController)
        }
        // Keyed on route, so a new route value cancels the dispatch still running and starts a
        // fresh one in this effect's coroutine scope.
        LaunchedEffect(route) {
            (RouteDispatcher(route, navController, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        val settingsState = AppLocale.preferencesFlow.collectAsState()
        // Remembered so a query survives recomposition; the search collector writes it and
        // HomeNavHost reads the same state object.
        val searchQuery = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            collectSearchEvents(searchQuery)
        }
        // Restarts on every new value, so a query arriving during the pause cancels the pending
        // clear; the reset to null re-triggers the effect, which then skips both calls.
        LaunchedEffect(searchQuery.value) {
            // A null query has nothing to apply; an applied one is cleared again after a pause.
            if (searchQuery.value != null) {
                updateSearchQuery(searchQuery)
                clearQueryAfterDelay(searchQuery)
            }
        }
        // Delegated state, so every navigation recomposes the screen with the new destination and
        // route.
        val currentNavBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = currentNavBackStackEntry?.destination
        val currentRoute = currentDestination?.route
        // Remembered so the list and its route objects keep the same identity across
        // recompositions.
        val bottomNavItems = remember {
            listOf(
                BottomNavItem("Home", Home.INSTANCE, Icons.Filled.Home),
                BottomNavItem("History", MyQuestions.INSTANCE, Icons.Filled.History),
                BottomNavItem("Chats", Conversations.INSTANCE, Icons.Filled.Chat),
                BottomNavItem("Profile", Profile.INSTANCE, Icons.Filled.Person),
            )
        }
        // true when the current destination is one of the bottom navigation routes
        val isBottomBarRelevant =
            currentRoute != null && bottomNavItems.any { currentDestination?.hasRoute(it.route::class) == true }

        // The transparent container shows whatever is drawn behind the screen, and innerPadding
        // lets the host keep its content clear of the bottom bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                BottomNavBar(
                    isBottomBarRelevant = isBottomBarRelevant,
                    bottomNavItems = bottomNavItems,
                    currentDestination = currentDestination,
                    navController = navController
                )
            },
            containerColor = Color.Transparent,
        ) { innerPadding ->
            HomeNavHost(
                padding = innerPadding,
                navHostController = navController,
                categoryMap = categoryMap,
                currentDestination = currentDestination,
                isBottomBarRelevant = isBottomBarRelevant,
                searchQuery = searchQuery,
                settingsState = settingsState,
                sessionState = sessionState,
                darkBackgroundState = isDarkBackground
            )
        }
    }
}
