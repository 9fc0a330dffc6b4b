/*
 * Holds a language code and display name, both defaulting to empty.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class MobileLanguageConfigDto(
    val code: String = "",
    val name: String = "",
)
