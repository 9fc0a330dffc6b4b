package app.config

import kotlinx.serialization.Serializable

@Serializable
data class MobileRouteSettingsConfig(
    val notificationsEnabled: Boolean,
    val dataUsageTracking: Boolean,
    val availability: MobileRouteAvailabilityConfig,
) {
    /**
     * Empty companion so extension members can be attached to the type.
     */
    companion object {}
}
