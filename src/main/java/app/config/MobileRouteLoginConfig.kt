/*
 * Serializable login settings: whether terms must be accepted, and a cap on login attempts.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.config.MobileRouteLoginConfig")
data class MobileRouteLoginConfig(
    val termsRequired: Boolean,
    val maxLoginAttempts: Int
)
