package app.task

import app.events.UiEventAction
import app.network.BackendApi
import app.workflow.QuestionState
import ask.CandidatesSuccess
import ask.Idle
import ask.Loading
import ask.RatingViewModel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched for a captured value; [kind] selects the body and [completion] is the
 * lambda group's own argument. Kind 23 runs a [UiEventAction]'s action in the collector's scope; kind
 * 26 loads a [RatingViewModel]'s candidates.
 */
class TaskLambda(
    private val captured: Any?,
    @Suppress("unused") private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            23 -> (captured as UiEventAction).action(scope)
            26 -> {
                // Loads the pending question's answers into the rating view model; a failed load
                // goes back to Idle.
                val viewModel = captured as RatingViewModel
                val questionId = QuestionState.pendingQuestion?.questionId ?: return
                viewModel.state.value = Loading.INSTANCE
                viewModel.state.value = try {
                    CandidatesSuccess(ArrayList(BackendApi.fetchCandidates(questionId)))
                } catch (e: IOException) {
                    Idle.INSTANCE
                }
            }
        }
    }
}
