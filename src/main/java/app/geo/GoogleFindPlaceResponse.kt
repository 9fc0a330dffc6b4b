/*
 * Holds the candidate list, which is empty when the input has no candidates key.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable
data class GoogleFindPlaceResponse(val candidates: List<GoogleFindPlaceCandidate> = emptyList())
