/*
 * Request body registering a push token; platform defaults to android.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushTokenRequestDto(
    val token: String,
    val platform: String? = "android",
)
