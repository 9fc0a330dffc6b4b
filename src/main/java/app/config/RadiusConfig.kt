package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** The ask-question radius range; the wire key of defaultValue is "default". */
@Serializable
data class RadiusConfig(
    val min: Int,
    val max: Int,
    @SerialName("default") val defaultValue: Int,
) {
    /** Called by [MobileRouteRadiusConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(mask: Int, min: Int, max: Int, defaultValue: Int) : this(min, max, defaultValue) {
        if (mask and 0b111 != 0b111) throwMissingFieldException(mask, 0b111, MobileRouteRadiusConfigSerializer.descriptor)
    }
}
