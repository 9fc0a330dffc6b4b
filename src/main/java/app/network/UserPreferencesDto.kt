/*
 * Serializable user preferences in which every field has a default, so absent keys fall back to
 * it. Four properties map to snake_case serial names, and two nullable ones default to null.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPreferencesDto(
    val theme: String = "system",
    val language: String = "en",
    val timezone: String = "UTC",
    @SerialName("push_notifications")
    val pushNotifications: Boolean = true,
    @SerialName("answerer_mode_active")
    val answererModeActive: Boolean = true,
    @SerialName("answerer_ping_count")
    val answererPingCount: Int? = null,
    @SerialName("free_for_chat")
    val freeForChat: Boolean? = null,
)
