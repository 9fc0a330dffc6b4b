/*
 * Request body for creating a video session: a required role, plus an optional display name and
 * TTL in seconds sent under snake_case keys.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateVideoSessionRequestDto(
    val role: VideoInviteRole,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("ttl_seconds") val ttlSeconds: Long? = null
)
