/*
 * Holds the refresh token sent to the backend, serialized by RefreshRequestDtoSerializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = RefreshRequestDtoSerializer::class)
data class RefreshRequestDto(val refreshToken: String)
