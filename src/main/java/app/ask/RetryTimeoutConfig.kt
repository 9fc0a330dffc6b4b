package app.ask

import android.util.Log
import app.network.AnswerIdRequestDto
import app.network.QuestionCandidateDto
import app.network.QuestionKeys
import app.network.postRequest
import app.network.routePath
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * The request of a candidate action of [AnswerActionHandler]: [kind] 0 removes the candidate's
 * answer from the question, 1 dismisses it; both POST the answer id under the question's answers.
 * A failed request leaves the card's local change as it is.
 */
class RetryTimeoutConfig(
    @JvmField val questionId: String,
    @JvmField val answerId: String,
    @JvmField val candidate: QuestionCandidateDto,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val action = if (kind == 0) "remove" else "dismiss"
        try {
            postRequest(routePath(QuestionKeys.questionById(questionId) / "answers" / action), AnswerIdRequestDto(answerId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("RetryTimeoutConfig", "$action of ${candidate.userId}'s answer failed", e)
        }
    }
}
