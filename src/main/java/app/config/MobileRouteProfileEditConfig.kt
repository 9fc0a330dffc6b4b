/*
 * Holds the profile-edit settings: a maximum bio length and the bio placeholder text.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The secondary constructor checks both mask bits before the !!, so a missing element raises a
 * missing-field error; for example, mask 0b01 fails.
 */
@Serializable
data class MobileRouteProfileEditConfig(
    val maxBioLength: Int,
    val bioPlaceholder: String,
) {
    /** Called by [MobileRouteProfileEditConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(mask: Int, maxBioLength: Int, bioPlaceholder: String?) : this(
        maxBioLength.also { if (mask and 0b11 != 0b11) throwMissingFieldException(mask, 0b11, MobileRouteProfileEditConfigSerializer.descriptor) },
        bioPlaceholder!!,
    )
}
