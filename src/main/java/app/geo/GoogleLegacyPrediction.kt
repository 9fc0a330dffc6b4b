/*
 * Serializable model of one legacy autocomplete prediction. Every field has a default, so absent
 * keys decode without error.
 */
package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.get_info.services.map.GoogleLegacyPrediction")
data class GoogleLegacyPrediction(
    val description: String = "",
    @SerialName("place_id")
    val placeId: String? = null,
    @SerialName("structured_formatting")
    val structuredFormatting: GoogleLegacyStructuredFormatting? = null
)
