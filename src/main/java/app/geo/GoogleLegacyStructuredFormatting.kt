/*
 * Holds the main and secondary text of a formatted suggestion; each field is optional.
 */
package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleLegacyStructuredFormatting(
    @SerialName("main_text") val mainText: String? = null,
    @SerialName("secondary_text") val secondaryText: String? = null
)
