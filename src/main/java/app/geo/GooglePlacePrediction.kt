/*
 * Serializable prediction with optional text and structured-format parts, both null when absent
 * from input.
 */
package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.get_info.services.map.GooglePlacePrediction")
data class GooglePlacePrediction(
    val text: GooglePredictionText? = null,
    val structuredFormat: GooglePredictionStructuredFormat? = null
)
