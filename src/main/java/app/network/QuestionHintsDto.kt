package app.network

import kotlinx.serialization.Serializable

/**
 * Question hints from the backend. Defaults to an empty list when the
 * response omits them.
 */
@Serializable
data class QuestionHintsDto(
    val hints: List<String> = emptyList(),
) {
    companion object {
        @JvmField
        internal val childSerializers = childSerializersOf(1) { serializer() }
    }
}
