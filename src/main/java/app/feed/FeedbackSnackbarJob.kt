/*
 * Three suspending jobs each show one fixed message through the given SnackbarHostState and ignore
 * the scope they receive. Each call suspends until its snackbar is dismissed or times out, and if
 * another snackbar is showing it waits its turn, so the launching coroutine stays busy that long.
 * Only the out-of-questions job names SnackbarDuration.Short; the other two rely on showSnackbar's
 * default.
 */
package app.feed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class FeedbackSnackbarJob(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
            "Question will stay open — we'll notify you when someone answers.",
        )
    }
}

class TicketSubmittedSnackbarJob(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("Ticket submitted — our team will review")
    }
}

class OutOfQuestionsSnackbarJob(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
            "You're out of questions for now", duration = SnackbarDuration.Short
        )
    }
}
