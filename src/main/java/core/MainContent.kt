package core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.answer.tiers.GetInfoRetryError
import app.config.ApiConstants
import app.info.MaterialTheme
import app.onboarding.PhoneLoginScreen
import app.route.CategoryMap
import app.route.HomeScaffold
import app.startup.Ready
import app.startup.StartupState
import app.startup.StartupWork.runDeferredHomeBoot
import org.telnelia.get_info.MainActivity

/**
 * The activity's root: it runs the deferred boot once and shows the startup state, a progress
 * indicator while loading, the retry screen while the service is unavailable, and on [Ready] the
 * home scaffold at the chosen route, opening a pending deep-link target over it. While the backend's
 * pre-launch gate is up (a 503 that is not a maintenance reply) it shows the waitlist instead.
 */
@Composable
fun MainContent(activity: MainActivity) {
    val controller = activity.uiState
    val state by controller.getState().collectAsState()
    val preLaunch by ApiConstants.preLaunchState.collectAsState()
    LaunchedEffect(Unit) {
        runDeferredHomeBoot(controller, System.currentTimeMillis()) {}
    }
    MaterialTheme {
        if (preLaunch) PhoneLoginScreen.showLogoPulse(0, currentComposer)
        else when (val current = state) {
            is Ready -> HomeScaffold.HomeScreen(
                activity.pendingNavTarget.value ?: "",
                CategoryMap(current.route),
            )
            is StartupState.ServiceUnavailable -> GetInfoRetryError(onRetry = { controller.runStartupSequence() })
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
