/*
 * One feed page: a list of undecoded JSON items that is empty when absent, plus an optional
 * next-page cursor.
 */
package app.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class FeedResponseDto(
    val items: List<JsonElement> = emptyList(),
    val nextCursor: String? = null
)
