/*
 * Describes the home screen layout, encoded and decoded through HomeUiLayoutDtoSerializer instead
 * of a generated serializer, with the companion holding one serializer per property.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every property has a default, so a layout can be built with no arguments.
 */
@Serializable(with = HomeUiLayoutDtoSerializer::class)
data class HomeUiLayoutDto(
    val layoutId: String = "home",
    val schemaVersion: Int = 1,
    val layoutVersion: Int = 1,
    val locale: String? = null,
    val requiredNamespaces: List<String> = emptyList(),
    val defaultFeedFilter: String = "live",
    val components: List<HomeUiComponentDto> = emptyList(),
    val stickyPanel: Boolean = false,
) {
    companion object {
        /**
         * The eight entries follow the constructor properties in order and type, so adding or
         * reordering a property calls for the same change here.
         */
        @JvmField
        internal val serializers = childSerializersOf(
            { serializer<String>() },
            { serializer<Int>() },
            { serializer<Int>() },
            { serializer<String?>() },
            { serializer<List<String>>() },
            { serializer<String>() },
            { serializer<List<HomeUiComponentDto>>() },
            { serializer<Boolean>() },
        )
    }
}
