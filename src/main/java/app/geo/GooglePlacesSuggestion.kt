/*
 * Holds one optional place prediction for kotlinx serialization.
 */
package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing placePrediction field decodes as null.
 */
@Serializable
@SerialName("org.sampleuser.get_info.services.map.GooglePlacesSuggestion")
data class GooglePlacesSuggestion(
    val placePrediction: GooglePlacePrediction? = null,
)
