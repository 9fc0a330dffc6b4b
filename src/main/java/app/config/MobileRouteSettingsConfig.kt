/*
 * Holds route notification and data usage flags with availability settings, and can be built from
 * a decoder's mask of read elements.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The mask must equal 0b111; for example a mask of 0b101, with dataUsageTracking absent, throws
 * before availability!! is evaluated.
 */
@Serializable
data class MobileRouteSettingsConfig(
    val notificationsEnabled: Boolean,
    val dataUsageTracking: Boolean,
    val availability: MobileRouteAvailabilityConfig,
) {
    companion object {}

    /** Called by [MobileRouteSettingsConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, notificationsEnabled: Boolean, dataUsageTracking: Boolean, availability: MobileRouteAvailabilityConfig?) : this(
        notificationsEnabled.also { if (seen and 0b111 != 0b111) throwMissingFieldException(seen, 0b111, MobileRouteSettingsConfigSerializer.descriptor) },
        dataUsageTracking, availability!!,
    )
}
