package app.network

import kotlinx.serialization.Serializable

/**
 * A missing answers key decodes as an empty list instead of failing.
 */
@Serializable
data class QuestionCandidatesResponseDto(
    val answers: List<AnswerDto> = emptyList(),
)
