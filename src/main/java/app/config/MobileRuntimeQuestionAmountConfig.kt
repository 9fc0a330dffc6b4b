/*
 * Holds an amount range, a currency and a list of expiry hours. The extra constructor checks the
 * mask of the four elements in its first argument, which runs before currency is unwrapped, so a
 * missing element raises a missing-field error rather than a NullPointerException.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MobileRuntimeQuestionAmountConfig(
    val minAmount: Int,
    val maxAmount: Int,
    val currency: String,
    val expiryOptionsHours: List<Int>
) {
    /** Called by [MobileRuntimeQuestionAmountConfigSerializer] with the mask of the elements it read. */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, minAmount: Int, maxAmount: Int, currency: String?, expiryOptionsHours: List<*>?) : this(
        minAmount.also { if (seen and 0b1111 != 0b1111) throwMissingFieldException(seen, 0b1111, MobileRuntimeQuestionAmountConfigSerializer.descriptor) },
        maxAmount, currency!!, expiryOptionsHours as List<Int>,
    )
}
