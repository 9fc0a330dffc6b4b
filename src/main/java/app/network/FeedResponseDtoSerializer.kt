package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonElement

/**
 * Missing fields decode to an empty item list and a null cursor.
 */
@kotlinx.serialization.Serializable
data class FeedResponseDto(
    val items: List<Map<String, JsonElement>> = emptyList(),
    @SerialName("next_cursor") val nextCursor: String? = null
)
