// The video call screen. The video itself is a device and media service (camera, microphone and the
// call provider's media SDK) that can't be had here: the screen shows the call session the backend
// created for the accepted invite (provider, room, participant, join link, expiry) and, where the
// call's video would be, a plain stand-in surface. README names it.
package app.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import app.chat.Active
import app.chat.ConversationViewModel
import app.dispatch.AppScreenContent
import app.route.Chat
import y0.p_2

/** The video call screen's back button (AppScreenContent's top bar 24). */
@JvmField
val videoCallIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/**
 * The call (route VideoCall), under its "Video Call" top bar: the session of the chat it was
 * opened from (its view model's Active video state), on the media stand-in; leaving it clears the
 * chat's video state and goes back. Without a session it says so.
 */
@Composable
fun VideoCallScreen(navController: NavHostController) {
    val chat = navController.previousBackStackEntry?.takeIf { it.destination.hasRoute(Chat::class) }
    val call = chat?.let { viewModel<ConversationViewModel>(it) }
    val video = call?.uiStateFlow?.collectAsState()?.value?.placeholder
    Scaffold(topBar = { AppScreenContent(navController, 24).invoke(p_2.of(currentComposer), 0) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (video !is Active) {
                Text("No call in progress", style = MaterialTheme.typography.bodyLarge)
                return@Column
            }
            val session = video.session
            // The media stand-in: where the provider's video would be drawn.
            Box(
                Modifier.fillMaxWidth().aspectRatio(4f / 3f).background(Color(0xFF263238)),
                contentAlignment = Alignment.Center,
            ) { Text("Video", color = Color.White, style = MaterialTheme.typography.titleLarge) }
            Text("Room: " + session.roomName, style = MaterialTheme.typography.titleMedium)
            Text("You: " + session.participantIdentity)
            Text("Provider: " + session.provider)
            Text("Join: " + video.launchUrl, style = MaterialTheme.typography.bodySmall)
            Text("Until " + session.expiresAt, style = MaterialTheme.typography.bodySmall)
            Button(
                onClick = {
                    call.clearVideoState()
                    navController.navigateUp()
                },
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            ) { Text("Leave call") }
        }
    }
}
