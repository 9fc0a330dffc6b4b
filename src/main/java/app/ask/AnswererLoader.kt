/*
 * Runs one fetch with the given token, chosen by the candidates flag: either it loads candidate
 * answerers and merges them into the shared ActiveUsers list, or it loads a resource and copies
 * its view count into the picker's uiState. Cancellation is always rethrown, while other failures
 * are handled separately in each branch.
 */
package app.ask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.network.BackendApi
import app.network.QuestionCandidateDto
import kotlin.coroutines.cancellation.CancellationException

internal class AnswererLoader(
    private val token: String,
    private val viewModel: AnswererPickerViewModel,
    private val candidates: Boolean,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val stateFlow = viewModel.uiState
        if (candidates) {
            val result = runCatching { BackendApi.fetchCandidates(token = token) }
            result.onSuccess { list ->
                // Merge incoming candidates into the shared list; later entries replace earlier ones by user id
                val flow = ActiveUsers.usersFlow
                // Compare-and-set loop: if another writer changed the list between the read and
                // the write, the merge is rebuilt from the new value and tried again.
                while (true) {
                    val previous = flow.value
                    // A LinkedHashMap keeps each user at the position they were first added:
                    // previous [A, B] merged with incoming [B', C] gives [A, B', C].
                    val merged = LinkedHashMap<String, QuestionCandidateDto>()
                    val previousIterator = previous.iterator()
                    while (previousIterator.hasNext()) {
                        val candidate = previousIterator.next()
                        merged[candidate.userId] = candidate
                    }
                    val incomingIterator = list.iterator()
                    while (incomingIterator.hasNext()) {
                        val incoming = incomingIterator.next().toCandidate()
                        merged[incoming.userId] = incoming
                    }
                    if (flow.compareAndSet(previous, merged.values.toList())) break
                }
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                if (error is CancellationException) {
                    throw error
                }
                // An error is shown only when no list has loaded yet, so a failed refresh leaves
                // an already shown list in place.
                if (stateFlow.value.state !is ViewStatus.Success) {
                    stateFlow.update {
                        it.copy(state = Error("Couldn't load answerers. Please check your connection and try again."))
                    }
                }
            }
        } else {
            // Failures other than cancellation are ignored here; the previous view count is kept
            runCatching { BackendApi.fetchResource(token = token) }
                .onSuccess { question ->
                    stateFlow.update {
                        // Only the view count changes; the rest of the state is kept.
                        it.copy(questionViews = question.views)
                    }
                }
                .onFailure { if (it is CancellationException) throw it }
        }
    }
}
