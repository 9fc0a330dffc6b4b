/*
 * Wraps an optional location, which is null when the input has none.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable(with = GooglePlaceGeometrySerializer::class)
data class GooglePlaceGeometry(val location: GoogleLatLng? = null)
