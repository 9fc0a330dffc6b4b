package app.network

import kotlinx.serialization.Serializable

/**
 * attachmentKeys becomes an empty list when the field is missing from the input.
 */
@Serializable
data class ConversationMessageDto(
    val id: String,
    val senderId: String,
    val role: VideoInviteRole,
    val text: String,
    val createdAt: String,
    val attachmentKeys: List<String> = emptyList(),
) {
    companion object {
        @JvmField
        internal val childSerializers = childSerializersOf(6) { serializer() }
    }
}
