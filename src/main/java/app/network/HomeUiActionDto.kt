package app.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so an empty JSON object decodes.
 */
@Serializable
data class HomeUiActionDto(
    val kind: String = "",
    val target: String = "",
    val labelKey: String? = null,
    val params: Map<String, JsonElement> = emptyMap(),
) {
    companion object {
        private val childSerializers = childSerializersOf(4) { serializer() }

        internal fun serializers() = childSerializers
    }
}
