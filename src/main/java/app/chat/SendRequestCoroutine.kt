package app.chat

import app.network.VideoInviteRole as Role
import app.network.WsChatSendRequest

internal suspend fun sendRequest(
    role: Role,
    requestId: String,
    participantId: String?,
    viewModel: ConversationViewModel,
) {
    val payload =
        WsChatSendRequest(
            role = role.name,
            text = requestId,
            attachmentKeys = participantId?.let { listOf(it) } ?: emptyList(),
        )
    val rawPayload =
        kotlinx.serialization.json.Json.encodeToString(
            WsChatSendRequest.serializer(),
            payload,
        )
    // Suspends while the buffered channel is full. Throws once onCleared has cancelled it.
    viewModel.events.send(rawPayload)
}
