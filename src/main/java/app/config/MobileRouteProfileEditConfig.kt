package app.config

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so input missing either one fails to decode.
 */
@Serializable
data class MobileRouteProfileEditConfig(
    val maxBioLength: Int,
    val bioPlaceholder: String,
)
