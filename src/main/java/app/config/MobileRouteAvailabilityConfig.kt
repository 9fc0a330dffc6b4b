/*
 * Wraps the minimum location distance range used for route availability.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class MobileRouteAvailabilityConfig(
    val locationMinDistanceMeters: MobileRangeConfig,
) {
    companion object {}
}
