package app.geo

import kotlinx.serialization.Serializable

/**
 * All three properties lack defaults, so input missing any of them fails to decode.
 */
@Serializable
data class NominatimResult(val displayName: String, val lat: String, val lon: String)
