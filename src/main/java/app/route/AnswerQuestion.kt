/*
 * Serializable navigation route carrying the identifier of the question to answer.
 */
package app.route

import kotlinx.serialization.Serializable

@Serializable
data class AnswerQuestion(val questionId: String) : AppRoute
