/*
 * Wraps AnswerDto entries; an absent answers key decodes as an empty list.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class QuestionCandidatesResponseDto(
    val answers: List<AnswerDto> = emptyList()
)
