/*
 * Holds whether the service check runs; the extra constructor lets its serializer build it and
 * fail when the flag was not read.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MobileRouteServiceCheckConfig(
    val serviceCheckEnabled: Boolean,
) {
    /** Called by [MobileRouteServiceCheckConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, serviceCheckEnabled: Boolean) : this(serviceCheckEnabled) {
        // Bit 1 of the mask marks serviceCheckEnabled as read; without it decoding throws, since
        // the field has no default to fall back on.
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, MobileRouteServiceCheckConfigSerializer.descriptor)
    }
}
