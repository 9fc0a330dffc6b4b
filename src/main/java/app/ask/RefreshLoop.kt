package app.ask

import androidx.lifecycle.viewModelScope
import app.config.ThemeHolder
import app.events.AppEventBus as AnswererEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Background work launched by [AnswererSelectionViewModel]. Variant 0 listens for answerer events;
 * any other variant waits one refresh interval (at most 60 s) and then reloads the question
 * if it is still showing loaded or empty content.
 */
class RefreshLoop(
    private val owner: AnswererSelectionViewModel,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Collecting never finishes normally, so this variant runs until its scope is
            // cancelled.
            0 -> AnswererEvents.appEvents.collect { event -> owner.onAnswererEvent(event) }
            else -> {
                val uiState = owner.uiState
                val intervalSeconds =
                    ThemeHolder.getTheme()?.routes?.answererSelection?.refreshIntervalSeconds ?: 60L
                // Example: 120 s is capped to 60000 ms; 15 s waits 15000 ms.
                delay(minOf(intervalSeconds * 1000L, 60000L))
                val state = uiState.value.state
                // Error and loading states are left as they are; only loaded or empty content is
                // refreshed.
                if (state is CandidatesFound) {
                    uiState.update { it.copy(state = AnswererSelectionUiState.Empty, error = null) }
                    val questionId = owner.questionId
                    if (questionId != null) {
                        // The reload runs in the view model's scope.
                        owner.viewModelScope.launch { owner.loadQuestion(questionId) }
                    }
                }
            }
        }
    }
}
