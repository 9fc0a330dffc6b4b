package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps the formatted_address key to formattedAddress; missing keys fall back to an empty string
 * and a default KrutrimGeometry.
 */
@Serializable
data class KrutrimGeocodeItem(
    @SerialName("formatted_address") val formattedAddress: String = "",
    val geometry: KrutrimGeometry = KrutrimGeometry()
)
