/*
 * Describes a conversation message that is encoded through ConversationMessageDtoSerializer rather
 * than plugin code, with a companion list of per-field serializers.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

@Serializable(with = ConversationMessageDtoSerializer::class)
data class ConversationMessageDto(
    val id: String,
    val senderId: String,
    val role: VideoInviteRole,
    val text: String,
    val createdAt: String,
    val attachmentKeys: List<String> = emptyList(),
) {
    companion object {
        /**
         * The serializer suppliers follow the constructor's property order, from id through
         * attachmentKeys.
         */
        @JvmField
        internal val childSerializers = childSerializersOf(
            { serializer<String>() },
            { serializer<String>() },
            { serializer<VideoInviteRole>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<List<String>>() },
        )
    }
}
