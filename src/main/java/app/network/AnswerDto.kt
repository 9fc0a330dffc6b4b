/*
 * Holds one answer to a question, as sent by the backend, with the answerer's profile figures,
 * tags and flags; only `id`, `questionId` and `userId` lack defaults. `AnswerDtoSerializer`
 * converts it, and the companion keeps one serializer factory per property, in declaration order.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

@Serializable(with = AnswerDtoSerializer::class)
data class AnswerDto(
    val id: String,
    val questionId: String,
    val userId: String,
    val displayName: String = "",
    val answerPreview: String = "",
    val reputation: Int = 0,
    val rating: Float = 0f,
    val isExpert: Boolean = false,
    val isNewMember: Boolean = false,
    val answererTier: String? = null,
    val distanceKm: Double = 0.0,
    val tags: List<String> = emptyList(),
    val createdAt: String = "",
    val isAi: Boolean = false,
    val reputationBand: String? = null,
    val isFreeCard: Boolean = false,
    val freeForChat: Boolean = false,
) {
    companion object {
        /**
         * Entries match the constructor properties by position, so all 17 must stay aligned: for
         * example, the sixth is `Int` for `reputation` and the tenth is nullable `String` for
         * `answererTier`. A new property needs an entry at the same index.
         */
        private val childSerializers = childSerializersOf(
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<Int>() },
            { serializer<Float>() },
            { serializer<Boolean>() },
            { serializer<Boolean>() },
            { serializer<String?>() },
            { serializer<Double>() },
            { serializer<List<String>>() },
            { serializer<String>() },
            { serializer<Boolean>() },
            { serializer<String?>() },
            { serializer<Boolean>() },
            { serializer<Boolean>() },
        )

        /**
         * Gives code in the same module access to the private factory list.
         */
        internal fun typeSerializers() = childSerializers
    }
}
