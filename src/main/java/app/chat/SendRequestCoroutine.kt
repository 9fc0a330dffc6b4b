/*
 * Builds a chat send payload, encodes it to JSON and queues it on the view model's events channel,
 * from which the open conversation socket sends it.
 */
package app.chat

import app.network.VideoInviteRole as Role
import app.network.WsChatSendRequest
import app.network.WsChatSendRequestSerializer

internal suspend fun sendRequest(
    role: Role,
    requestId: String,
    participantId: String?,
    viewModel: ConversationViewModel,
) {
    // requestId becomes the text, and a non-null participantId becomes the only attachment key;
    // null gives an empty key list.
    val payload =
        WsChatSendRequest(
            role = role.name,
            text = requestId,
            attachmentKeys = participantId?.let { listOf(it) } ?: emptyList(),
        )
    val rawPayload =
        kotlinx.serialization.json.Json.encodeToString(
            WsChatSendRequestSerializer,
            payload,
        )
    viewModel.events.send(rawPayload)
}
