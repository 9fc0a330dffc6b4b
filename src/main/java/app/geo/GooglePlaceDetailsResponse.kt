/*
 * Wraps an optional result that stays null when the input lacks it.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable
data class GooglePlaceDetailsResponse(val result: GooglePlaceDetailsResult? = null)
