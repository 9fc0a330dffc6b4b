/*
 * Holds mobile route settings encoded by MobileRouteSettingsDtoSerializer; every field has a
 * default, so it can be built without arguments.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = MobileRouteSettingsDtoSerializer::class)
data class MobileRouteSettingsDto(
    val notificationsEnabled: Boolean = true,
    val dataUsageTracking: Boolean = true,
    val availability: MobileRouteAvailabilityDto = MobileRouteAvailabilityDto(),
)
