package app.route

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.emoji.NotificationIcons
import app.feed.PathBuilder
import app.lambda.LazyFactory
import app.network.BackendApi
import app.session.SessionStore
import app.settings.AppSettings
import app.ui.BottomNavBar

object HomeScaffold {
    @Composable
    fun HomeScreen(
        route: String,
        categoryMap: CategoryMap,
    ) {
        val navController = rememberNavController()
        val sessionState = SessionStore.session.collectAsState()
        val isDarkBackground = BackendApi.isDarkBackground.collectAsState()
        // Keyed on Unit, so these collectors start once for this composable's lifetime and are not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            handleNavigationEvents(navController)
        }
        LaunchedEffect(Unit) {
            handleSessionEvents(navController)
        }
        // Keyed on route, so a new route argument cancels the previous run and opens the new
        // route; the same route does not reopen.
        LaunchedEffect(route) {
            openRoute(route, navController)
        }
        val settingsState = AppSettings.settings.collectAsState()
        // Null means no active search query.
        val searchQuery = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            collectSearchQuery(searchQuery)
        }
        // Re-runs on every change of the query value, cancelling the previous run.
        LaunchedEffect(searchQuery.value) {
            applySearchQuery(searchQuery)
        }
        // Read by delegate so this composable recomposes on back stack changes, keeping
        // currentRoute and isBottomBarRelevant current.
        val currentNavBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = currentNavBackStackEntry?.destination
        val currentRoute = currentDestination?.route
        // Remembered, so the list and its icon factory calls are built once rather than on every
        // recomposition.
        val bottomNavItems = remember {
            listOf(
                BottomNavItem("Home", Home, Icons.Filled.Home),
                BottomNavItem("History", MyQuestions, LazyFactory.historyIcon()),
                BottomNavItem("Chats", Conversations, PathBuilder.chatsIcon()),
                BottomNavItem("Profile", Profile, NotificationIcons.profileIcon()),
            )
        }
        // true when the current destination is one of the bottom navigation routes
        val isBottomBarRelevant =
            currentRoute in bottomNavItems.map { it.route::class.qualifiedName }

        // The container is transparent so content drawn behind the scaffold stays visible;
        // innerPadding carries the bottom bar's space to the nav host.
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
