/*
 * Decodes one place candidate; a missing place_id key yields null.
 */
package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class GoogleFindPlaceCandidate(@SerialName("place_id") val placeId: String? = null)
