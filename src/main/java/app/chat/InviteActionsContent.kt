/*
 * Shows the answer buttons for a video invite. Accept and Decline appear while it is pending and
 * the viewer did not send it, and Join Video appears once it is accepted. Nothing shows otherwise,
 * for example for a pending invite the viewer sent or a declined one. Taps go to the view model
 * with the conversation id that arrives in currentUserId.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.Decision
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.network.VideoInviteRole as Role
import app.network.VideoInviteDto
import app.network.VideoInviteStatus

/**
 * The first parameter is the invite itself. processActiveEvents is compared with initiatedBy to
 * decide who may answer.
 */
@Composable
internal fun InviteActionsContent(
    errorMessage: VideoInviteDto,
    processActiveEvents: String,
    viewModel: ConversationViewModel,
    currentUserId: String,
    role: Role,
    tags: String,
) {
    // Accept and Decline appear only while the invite is pending and initiatedBy differs from
    // processActiveEvents.
    if (
        errorMessage.status == VideoInviteStatus.Pending &&
        errorMessage.initiatedBy != processActiveEvents
    ) {
        // Both buttons take weight 1f, so they split the row width evenly with a 10dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // After an accepted reply the view model shows the accepted invite and starts the
            // viewer's video session; a failed reply shows an error card instead.
            PrimaryButton(
                "Accept",
                onClick = {
                    viewModel.respondToInvite(
                        currentUserId,
                        errorMessage.id,
                        role,
                        Decision.Accept,
                    )
                },
                modifier = Modifier.weight(1f),
            )
            // After a decline the view model clears the call state to Offline, which removes this
            // card.
            SecondaryButton(
                "Decline",
                onClick = {
                    viewModel.respondToInvite(
                        currentUserId,
                        errorMessage.id,
                        role,
                        Decision.Decline,
                    )
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
    // Join Video shows to both sides, the sender included; it creates the session and signals
    // callStarts without answering the invite again.
    if (errorMessage.status == VideoInviteStatus.Accepted) {
        PrimaryButton(
            "Join Video",
            onClick = {
                viewModel.joinVideo(currentUserId, role)
            },
        )
    }
}
