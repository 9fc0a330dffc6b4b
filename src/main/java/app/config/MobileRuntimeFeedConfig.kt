package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MobileRuntimeFeedConfig(
    val pageSize: Int,
) {
    /** Called by [MobileRuntimeFeedConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, pageSize: Int) : this(pageSize) {
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, MobileRuntimeFeedConfigSerializer.descriptor)
    }
}
