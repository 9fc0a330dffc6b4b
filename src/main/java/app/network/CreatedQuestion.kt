/*
 * Describes a created question decoded from JSON through the custom CreatedQuestionDtoSerializer
 * instead of a generated one; the companion keeps one element serializer per property, in
 * declaration order.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

/**
 * A created question as decoded from JSON. Only `id` and `location` are required; the other
 * fields fall back to their defaults when absent.
 */
@Serializable(with = CreatedQuestionDtoSerializer::class)
data class CreatedQuestionDto(
    val id: String,
    val body: String = "",
    val tags: List<String> = emptyList(),
    val location: LocationDto,
    val radiusKm: Float = 0f,
    val userName: String = "You",
    val questionType: String = "local",
    val createdAt: String = "",
    val moneyAmount: Int? = null,
    val moneyCurrency: String? = null,
    val attachmentKeys: List<String> = emptyList(),
    val targetReputationTier: Int? = null,
) {
    /**
     * The twelve serializer lambdas line up one-to-one with the constructor properties (id, body,
     * tags, location, radiusKm and so on), so adding, removing or reordering a property needs the
     * same change here.
     */
    companion object {
        @JvmField
        internal val childSerializers = childSerializersOf(
            { serializer<String>() },
            { serializer<String>() },
            { serializer<List<String>>() },
            { serializer<LocationDto>() },
            { serializer<Float>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<Int?>() },
            { serializer<String?>() },
            { serializer<List<String>>() },
            { serializer<Int?>() },
        )
    }
}
