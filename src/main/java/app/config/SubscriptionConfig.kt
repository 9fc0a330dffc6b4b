package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** The subscription route's settings (serialized as MobileRouteSubscriptionConfig). */
@Serializable
data class SubscriptionConfig(
    val freeQuotaQuestions: Int,
) {
    /** Called by [MobileRouteSubscriptionConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, freeQuotaQuestions: Int) : this(freeQuotaQuestions) {
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, MobileRouteSubscriptionConfigSerializer.descriptor)
    }
}
