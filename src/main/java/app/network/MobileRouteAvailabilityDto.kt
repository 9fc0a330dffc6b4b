/*
 * Wraps one MobileRangeConfigDto, encoded by MobileRangeConfigSerializer, defaulting to a
 * no-argument instance.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = MobileRouteAvailabilityDtoSerializer::class)
data class MobileRouteAvailabilityDto(
    @Serializable(with = MobileRangeConfigSerializer::class) val locationMinDistanceMeters: MobileRangeConfigDto = MobileRangeConfigDto(),
)
