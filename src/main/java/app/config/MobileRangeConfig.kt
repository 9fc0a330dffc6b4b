package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** A numeric range with its default; the wire key of defaultValue is "default". */
@Serializable
data class MobileRangeConfig(
    val min: Double,
    val max: Double,
    @SerialName("default") val defaultValue: Double,
) {
    /** Called by [MobileRangeConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen1: Int, min: Double, max: Double, defaultValue: Double) : this(min, max, defaultValue) {
        if (seen1 and 0b111 != 0b111) throwMissingFieldException(seen1, 0b111, MobileRangeConfigSerializer.descriptor)
    }
}
