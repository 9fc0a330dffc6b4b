/*
 * Holds an access token, a refresh token, a Long expiresAt and an optional userStatus, serialized
 * by LoginResponseDtoSerializer; only userStatus has a default, and the companion keeps one
 * serializer per property in constructor order, exposed internally through serializers().
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

@Serializable(with = LoginResponseDtoSerializer::class)
data class LoginResponseDto(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val userStatus: AccountStatus? = null
) {
    companion object {
        private val childSerializers = childSerializersOf(
            { serializer<String>() },
            { serializer<String>() },
            { serializer<Long>() },
            { serializer<AccountStatus?>() },
        )

        internal fun serializers() = childSerializers
    }
}
