/*
 * Holds whether profile setup is required; the extra constructor lets its serializer build it and
 * fail when the flag was not read.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MobileRouteProfileSetupConfig(
    val profileRequired: Boolean,
) {
    /** Called by [MobileRouteProfileSetupConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, profileRequired: Boolean) : this(profileRequired) {
        // Bit 1 of the mask marks profileRequired as read; a missing flag throws rather than
        // falling back to a default.
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, MobileRouteProfileSetupConfigSerializer.descriptor)
    }
}
