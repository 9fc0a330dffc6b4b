package app.network

import kotlinx.serialization.Serializable

/**
 * responderId and responderRole may be absent and then decode as null.
 */
@Serializable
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
        @JvmField
        internal val serializers = childSerializersOf(8) { serializer() }
    }
}
