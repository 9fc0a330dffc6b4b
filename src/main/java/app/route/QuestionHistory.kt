package app.route

import kotlinx.serialization.Serializable

/**
 * Route to the history of a single question.
 *
 * @property questionId id of the question whose history is shown.
 */
@Serializable data class QuestionHistory(val questionId: String) : AppRoute
