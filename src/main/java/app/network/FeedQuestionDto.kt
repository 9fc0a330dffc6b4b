/*
 * Data model for a feed question that uses FeedQuestionDtoSerializer. Only id must be supplied.
 * Fields marked EncodeDefault are written even when they hold their default. The three nullable
 * location fields are not marked EncodeDefault. The companion lists the per-property serializers.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

@Serializable(with = FeedQuestionDtoSerializer::class)
data class FeedQuestionDto(
    val id: String,
    @kotlinx.serialization.EncodeDefault val userId: String = "",
    @kotlinx.serialization.EncodeDefault val body: String = "",
    @kotlinx.serialization.EncodeDefault val tags: List<String> = emptyList(),
    val locationLat: Double? = null,
    val locationLon: Double? = null,
    val locationLabel: String? = null,
    @kotlinx.serialization.EncodeDefault val status: String = "open",
    @kotlinx.serialization.EncodeDefault val createdAt: String = "",
    @kotlinx.serialization.EncodeDefault val updatedAt: String = "",
) {
    companion object {
        /**
         * There is one entry per property in declaration order, from id to updatedAt, so an
         * element index selects its serializer. Keep this list in step with the constructor when
         * properties change.
         */
        @JvmField
        internal val serializers = childSerializersOf(
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<List<String>>() },
            { serializer<Double?>() },
            { serializer<Double?>() },
            { serializer<String?>() },
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String>() },
        )
    }
}
