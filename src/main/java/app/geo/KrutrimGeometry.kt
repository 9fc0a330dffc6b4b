/*
 * Geometry holding a single location, encoded through KrutrimGeometrySerializer.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable(with = KrutrimGeometrySerializer::class)
data class KrutrimGeometry(
    val location: KrutrimLatLng = KrutrimLatLng()
)
