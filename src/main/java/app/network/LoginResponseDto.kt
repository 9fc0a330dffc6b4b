package app.network

import kotlinx.serialization.Serializable

/**
 * Both tokens and expiresAt are required; a missing userStatus decodes as null.
 */
@Serializable
data class LoginResponseDto(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val userStatus: AccountStatus? = null
) {
    companion object {
        private val childSerializers = childSerializersOf(4) { serializer() }

        internal fun serializers() = childSerializers
    }
}
