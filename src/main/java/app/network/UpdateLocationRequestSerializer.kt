/*
 * Serializable request body carrying a lat and lng pair of doubles.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLocationRequestDto(val lat: Double, val lng: Double)
