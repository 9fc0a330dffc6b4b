package app.config

import kotlinx.serialization.Serializable

/**
 * No property has a default, so all four are required.
 */
@Serializable
data class MobileRouteAnswerQuestionConfig(
    val maxAnswerLength: Int,
    val minAnswerLength: Int,
    val answerTimeoutMinutes: Int,
    val media: MobileMediaConfig,
)
