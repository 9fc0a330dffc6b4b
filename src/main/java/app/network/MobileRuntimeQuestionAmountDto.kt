/*
 * Declares the question amount settings with their defaults and binds them to
 * MobileRuntimeQuestionAmountDtoSerializer. The companion lists one serializer factory for each
 * field, in declaration order: two Ints, a String and a List of Ints.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

/**
 * Defaults apply when the field is absent.
 */
@Serializable(with = MobileRuntimeQuestionAmountDtoSerializer::class)
data class MobileRuntimeQuestionAmountDto(
  val minAmount: Int = 50,
  val maxAmount: Int = 1000,
  val currency: String = "INR",
  val expiryOptionsHours: List<Int> = listOf(24, 48, 72, 168),
) {
    companion object {
        @JvmField
        internal val childSerializers = childSerializersOf(
            { serializer<Int>() },
            { serializer<Int>() },
            { serializer<String>() },
            { serializer<List<Int>>() },
        )
    }
}
