/*
 * Holds an action record made of kind, target, an optional labelKey and a map of raw JSON params,
 * each with a default value and serialized by HomeUiActionDtoSerializer; the companion lists one
 * serializer per property in constructor order and exposes that list internally through
 * serializers().
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(with = HomeUiActionDtoSerializer::class)
data class HomeUiActionDto(
    val kind: String = "",
    val target: String = "",
    val labelKey: String? = null,
    val params: Map<String, JsonElement> = emptyMap(),
) {
    companion object {
        private val childSerializers = childSerializersOf(
            { serializer<String>() },
            { serializer<String>() },
            { serializer<String?>() },
            { serializer<Map<String, JsonElement>>() },
        )

        internal fun serializers() = childSerializers
    }
}
