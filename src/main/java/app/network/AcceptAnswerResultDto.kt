/*
 * Holds an accept-answer result; every field has a default, so missing JSON keys still decode.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class AcceptAnswerResultDto(
    val success: Boolean = false,
    val message: String = "",
    val data: AcceptAnswerPayloadDto? = null
)
