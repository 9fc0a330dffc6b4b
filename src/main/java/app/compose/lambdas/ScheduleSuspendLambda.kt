package app.compose.lambdas

import app.ask.AnswererSelectionViewModel
import app.network.BackendApi
import app.network.ScheduleQuestionRequestDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Several suspend lambda bodies sharing one class; [variant] selects the body
 * and [label] holds the resume point of the running body.
 */
class ScheduleSuspendLambda(
    @JvmField val receiver: Any?,
    @JvmField val packedValue: Long,
    @JvmField val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    /**
     * Values 0 to 3 select their own body. Any other value runs the schedule-request body in the
     * final branch.
     */
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // 0 to 3 were foundation's own suspend lambdas (a clickable's press and release
            // emits, a drag gesture's event send, and a scroll step) merged into this class; the
            // library runs its own, and no caller passes them.
            0, 1, 2, 3 -> Unit
            else -> {
                val uiState = (argument as AnswererSelectionViewModel).uiState
                val questionId = receiver as String
                // A request failure other than cancellation is caught instead of escaping, so
                // exactly one of the two state updates below runs unless the coroutine is cancelled.
                val outcome = runCatching { BackendApi.scheduleQuestion(questionId, ScheduleQuestionRequestDto(packedValue)) }
                outcome.onSuccess {
                    uiState.update { it.copy(scheduleSuccess = true, scheduleError = null) }
                }
                outcome.exceptionOrNull()?.let { error ->
                    if (error is CancellationException) throw error
                    // Exceptions without a message still produce a visible error text.
                    uiState.update { it.copy(scheduleError = error.message ?: "Failed to schedule") }
                }
            }
        }
    }
}
