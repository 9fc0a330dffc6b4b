package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A single Nominatim result; coordinates arrive as strings. */
@Serializable data class NominatimResult(
    @SerialName("display_name") val displayName: String,
    @SerialName("lat") val lat: String,
    @SerialName("lon") val lon: String,
)
