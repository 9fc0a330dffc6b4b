/*
 * Builds a bare NavHostController with four composable destinations, with no UI composed. It then
 * feeds deep-link strings to RouteDispatcher and a session event to SessionEventCollector, and
 * checks the current destination afterwards.
 */
package app.route

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import org.robolectric.RuntimeEnvironment
import app.network.AuthEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The root nav host's deep links (a notification's navigate_to) and the session-expiry redirect. */
@RunWith(RobolectricTestRunner::class)
class RootNavigationTest {

    private fun navController() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        // Composable destinations need the ComposeNavigator, so it is added before the graph is
        // set.
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = Home.INSTANCE) {
            composable<Home> {}
            composable<Login> {}
            composable<AnswerQuestion> {}
            composable<Settings> {}
        }
    }

    private fun open(route: String, nav: NavHostController) = runBlocking {
        (RouteDispatcher(route, nav, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    @Test
    fun deepLinkOpensItsScreenWithItsIdAndIgnoresUnknownOrIncompleteTargets() {
        val nav = navController()
        // A target with no id and an unknown target both leave the controller on Home.
        open("answer_question", nav)
        open("nowhere/1", nav)
        // A type-safe destination's route string starts with the route's serial name, so the check
        // matches on its ending.
        assertTrue(nav.currentDestination!!.route!!.endsWith("AppRoute.Home"))
        open("answer_question/7", nav)
        // The id from the link string is read back from the back-stack entry's decoded route.
        assertEquals("7", nav.currentBackStackEntry!!.toRoute<AnswerQuestion>().questionId)
        open("settings", nav)
        assertTrue(nav.currentDestination!!.route!!.endsWith("AppRoute.Settings"))
    }

    @Test
    fun expiredSessionGoesToLogin() {
        val nav = navController()
        // Emitting SessionExpired must move the controller to Login.
        runBlocking { SessionEventCollector(nav, 0).emit(AuthEvent.SessionExpired) }
        assertTrue(nav.currentDestination!!.route!!.endsWith("AppRoute.Login"))
    }
}
