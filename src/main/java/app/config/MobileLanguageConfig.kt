/*
 * Serializable pair of a language code and its display name.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class MobileLanguageConfig(
    val code: String,
    val name: String,
)
