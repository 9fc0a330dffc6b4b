/*
 * Serializable video call settings: a maximum call length in minutes, and an audio-only switch.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.config.MobileRouteVideoCallConfig")
data class MobileRouteVideoCallConfig(
    val maxDuration_minutes: Int,
    val audioOnlyEnabled: Boolean
)
