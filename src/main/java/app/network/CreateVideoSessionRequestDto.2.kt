package app.network

import kotlinx.serialization.Serializable

/**
 * displayName and ttlSeconds default to null, so callers may omit them.
 */
@Serializable
data class CreateVideoSessionRequestDto(
    val role: VideoInviteRole,
    val displayName: String? = null,
    val ttlSeconds: Long? = null,
)
