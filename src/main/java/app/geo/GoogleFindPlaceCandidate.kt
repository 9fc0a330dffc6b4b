/*
 * Serializable candidate whose placeId is null when the input omits it.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable
data class GoogleFindPlaceCandidate(val placeId: String? = null)
