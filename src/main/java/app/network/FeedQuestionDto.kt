package app.network

import kotlinx.serialization.Serializable

/**
 * EncodeDefault fields are written even at their defaults. The nullable location fields are left
 * out at null unless the format encodes defaults.
 */
@Serializable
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
        @JvmField
        internal val serializers = childSerializersOf(10) { serializer() }
    }
}
