/*
 * Serializable description of a video session for a room. The access token and both URLs may be
 * null, while every other field is required.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = VideoSessionDtoSerializer::class)
data class VideoSessionDto(
    val provider: String,
    val roomName: String,
    val participantIdentity: String,
    val accessToken: String? = null,
    val websocketUrl: String? = null,
    val joinUrl: String? = null,
    val recordingObjectPrefix: String,
    val expiresAt: String,
)
