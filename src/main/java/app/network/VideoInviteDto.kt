/*
 * Models a video call invite: its status, initiator and role, an optional responder, and
 * timestamps kept as strings, all encoded through VideoInviteDtoSerializer.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

@Serializable(with = VideoInviteDtoSerializer::class)
data class VideoInviteDto(
    val id: String,
    val status: VideoInviteStatus,
    val initiatedBy: String,
    val initiatorRole: VideoInviteRole,
    val responderId: String? = null,
    val responderRole: VideoInviteRole? = null,
    val createdAt: String,
    val updatedAt: String,
) {
    companion object {
        /**
         * Entries follow constructor order, so position n serves property n; the two nullable
         * entries match responderId and responderRole and must move with them.
         */
        @JvmField
        internal val serializers = childSerializersOf(
            { serializer<String>() },
            { serializer<VideoInviteStatus>() },
            { serializer<String>() },
            { serializer<VideoInviteRole>() },
            { serializer<String?>() },
            { serializer<VideoInviteRole?>() },
            { serializer<String>() },
            { serializer<String>() },
        )
    }
}
