/*
 * Carries one locale's UI strings as untyped JSON objects per screen area, so the keys inside each
 * group are not fixed by this class. Every property has a default, so a response missing any of
 * them still decodes, with locale "en", version 1 and empty groups.
 */
package app.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class I18nResponseDto(
    val locale: String = "en",
    val version: Long = 1L,
    val common: JsonObject = JsonObject(emptyMap()),
    val home: JsonObject = JsonObject(emptyMap()),
    val settings: JsonObject = JsonObject(emptyMap()),
    val profile: JsonObject = JsonObject(emptyMap()),
    val askPromotions: JsonObject = JsonObject(emptyMap()),
    val questions: JsonObject = JsonObject(emptyMap()),
    val auth: JsonObject = JsonObject(emptyMap()),
    /** The tag screens' strings (tag.*). */
    val tag: JsonObject = JsonObject(emptyMap()),
)
