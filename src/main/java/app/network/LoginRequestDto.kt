package app.network

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only those they need.
 */
@Serializable
data class LoginRequestDto(
    val sub: String? = null,
    val role: String? = null,
    val username: String? = null,
    val otpCode: String? = null,
)
