/*
 * Holds the login strategy name, a single required string, under an explicit serial name.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.exampledev.get_info.config.MobileRuntimeAuthConfig")
data class MobileRuntimeAuthConfig(
    val loginStrategy: String,
)
