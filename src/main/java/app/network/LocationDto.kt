/*
 * Serializable coordinate pair with a label that defaults to empty.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val label: String = "",
    val lat: Double,
    val lon: Double
)
