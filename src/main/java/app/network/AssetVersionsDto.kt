/*
 * Holds asset version strings; an absent i18n value defaults to "1".
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class AssetVersionsDto(
    val i18n: String = "1",
)
