/*
 * Holds one question inbox entry as a serializable value. Only questionId is required; every other
 * field falls back to zero, an empty string or list, or null.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

@Serializable(with = QuestionInboxItemDtoSerializer::class)
data class QuestionInboxItemDto(
    val questionId: String,
    val score: Double = 0.0,
    val body: String = "",
    val tags: List<String> = emptyList(),
    val createdAt: String = "",
    val moneyAmount: Int? = null,
    val moneyCurrency: String? = null,
    val distanceKm: Double? = null,
) {
    companion object {
        /**
         * The lambdas are listed in the same order as the constructor properties, from questionId
         * to distanceKm, so each position lines up with one field.
         */
        @JvmField
        internal val childSerializers = childSerializersOf(
            { serializer<String>() },
            { serializer<Double>() },
            { serializer<String>() },
            { serializer<List<String>>() },
            { serializer<String>() },
            { serializer<Int?>() },
            { serializer<String?>() },
            { serializer<Double?>() },
        )
    }
}
