package app.network

import kotlinx.serialization.Serializable

/**
 * Answer-question route config. The three limits are optional with the defaults 2000, 10 and 30
 * minutes; media is required. Read and written by AnswerQuestionRouteSerializer.
 */
@Serializable(with = AnswerQuestionRouteSerializer::class)
data class MobileRouteAnswerQuestionDto(
    val maxAnswerLength: Int = 2000,
    val minAnswerLength: Int = 10,
    val answerTimeoutMinutes: Int = 30,
    val media: MobileMediaConfigDto,
)
