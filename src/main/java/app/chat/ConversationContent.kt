/*
 * Lays out the chat screen from top to bottom: an optional invite prompt, the offline banner, a
 * card for the video invite state, the message list and the input bar. The video card is chosen
 * from videoState. A CallingState shows the invite's status and its actions, an Invite shows an
 * error card, and other states show nothing. Button taps are handed to viewModel.
 */
package app.chat

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.answer.tiers.ErrorCard
import app.network.VideoInviteRole as Role
import app.network.VideoInviteStatus
import app.workflow.PendingQuestion

@Composable
internal fun ConversationContent(
    paddingValues: PaddingValues,
    invitePrompt: String?,
    isOffline: Boolean,
    videoState: ChatScreenHelpers,
    currentUserId: String,
    viewModel: ConversationViewModel,
    isConnected: Boolean,
    pendingQuestion: PendingQuestion?,
    role: Role,
    tags: String,
    uiState: ChatUiState,
    displayName: String,
    messages: List<*>,
    conversationId: String,
    inputState: MutableState<*>,
    imageLauncher: ManagedActivityResultLauncher<*, *>,
    fileLauncher: ManagedActivityResultLauncher<*, *>,
    inputHint: String,
    canSendMessages: Boolean,
) {
    // The caller's scaffold padding is applied once here, so every child sits inside it.
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // A null, empty or whitespace-only prompt shows nothing; otherwise the text appears in the
        // error colour above the banner.
        if (!invitePrompt.isNullOrBlank()) {
            Text(
                text = invitePrompt,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        OfflineBanner(
            isOffline,
            "Backend service is offline. Chat is temporarily unavailable.",
            Modifier.padding(horizontal = 20.dp),
        )
        // Active and Offline fall to the empty else branch, so no card shows once a session has
        // started or after clearVideoState.
        when (videoState) {
            is CallingState -> {
                val invite = videoState.invite
                val title =
                    when (invite.status) {
                        VideoInviteStatus.Pending -> "Video invite pending"
                        VideoInviteStatus.Accepted -> "Video invite accepted"
                        VideoInviteStatus.Declined -> "Video invite declined"
                    }
                // Only the side that did not start the invite sees it as incoming
                val subtitle =
                    if (invite.status == VideoInviteStatus.Pending && invite.initiatedBy != currentUserId) {
                        "Incoming video call request"
                    } else {
                        // InfoCard gets a null subtitle for an accepted or declined invite, or for
                        // a pending one the viewer sent.
                        null
                    }
                InfoCard(title, subtitle, Modifier.padding(20.dp)) {
                    // The conversation id fills InviteActionsContent's currentUserId slot, which
                    // it passes on as the conversation for respondToInvite and joinVideo; the
                    // viewer's id fills processActiveEvents.
                    InviteActionsContent(invite, currentUserId, viewModel, conversationId, role, displayName)
                }
            }
            is Invite -> {
                // The Invite's single field is passed as both ErrorCard arguments; dismissing
                // calls clearVideoState, which sets the state back to Offline and removes the
                // card.
                ErrorCard(videoState.conversationId, videoState.conversationId, Modifier.padding(20.dp)) {
                    viewModel.clearVideoState()
                }
            }
            else -> {}
        }
        if (!isConnected) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondaryContainer,
            ) {
            }
        }
        // weight(1f) gives the list all the height left after the header items and the input bar,
        // so the bar stays at the bottom and the list scrolls between them.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 20.dp),
            contentPadding = PaddingValues(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // currentUserId reaches ConversationListContent as resId and is handed to every
            // messageRow; displayName and tags fill index and registerOptionalEntity.
            ConversationListContent(
                pendingQuestion,
                uiState,
                messages,
                role,
                tags,
                displayName,
                currentUserId,
                viewModel,
                conversationId,
                inputState,
            )
        }
        Surface(
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = 8.dp,
        ) {
            // The bar gets the same invitePrompt and isOffline shown above, along with the
            // launchers for picking images and files.
            ChatInputBar(
                uiState,
                invitePrompt,
                viewModel,
                imageLauncher,
                isOffline,
                fileLauncher,
                inputHint,
                conversationId,
                role,
                canSendMessages,
            )
        }
    }
}
