package app.network

import kotlinx.serialization.Serializable

/**
 * Platform falls back to "android" only when omitted; callers may still pass null.
 */
@Serializable
data class RegisterPushTokenRequestDto(
    val token: String,
    val platform: String? = "android"
)
