/*
 * Serializable response carrying a list of tag strings, empty when the tags key is absent.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class TagsListResponseDto(
    val tags: List<String> = emptyList(),
) {
    companion object {
        @JvmField
        internal val lazyChildSerializers = childSerializersOf(1) { serializer() }
    }
}
