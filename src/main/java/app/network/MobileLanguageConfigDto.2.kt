package app.network

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so either may be absent from the input without failing decoding.
 */
@Serializable
data class MobileLanguageConfigDto(
    val code: String = "",
    val name: String = "",
)
