/*
 * Answer-rating result; absent fields decode as false and null.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class RateAnswerResultDto(
    val success: Boolean = false,
    val message: String? = null
)
