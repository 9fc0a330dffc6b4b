/*
 * Carries one answer id, encoded through AnswerIdRequestDtoSerializer rather than generated
 * serializer code.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = AnswerIdRequestDtoSerializer::class)
data class AnswerIdRequestDto(
    val answerId: String
)
