/*
 * Place details with an optional name, formatted address and geometry, each null when missing.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable(with = GooglePlaceDetailsResultSerializer::class)
data class GooglePlaceDetailsResult(
    val name: String? = null,
    val formattedAddress: String? = null,
    val geometry: GooglePlaceGeometry? = null
)
