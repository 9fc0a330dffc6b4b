package app.actions

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.network.BackendApi
import app.network.TicketType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The second action of the post area's prompt over a flagged question (WaitlistContent variant 1,
 * kind 3): files a ReportContent ticket with the flagged text, as ActionContinuation's case 9
 * (left out) does, closes the prompt and the report and tells the user in the snackbar.
 */
class PromptCallback(
    private val scope: CoroutineScope,
    private val reportVisible: State<*>,
    private val content: MutableState<*>,
    private val snackbar: SnackbarHostState,
    private val promptVisible: MutableState<*>,
    private val pendingReport: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val text = content.value as? String ?: ""
        scope.launch {
            // If the ticket cannot be filed, the prompt stays open and the snackbar says so.
            val result = runCatching {
                BackendApi.submitTicket(
                    TicketType.ReportContent,
                    "Content flagged incorrectly",
                    "User believes their content was incorrectly flagged as hate speech.\n\nFlagged content:\n" + text,
                    metadata = mapOf("flagged_content" to text, "screen" to "ask_question"),
                )
            }
            if (result.isFailure) {
                snackbar.showSnackbar("Ticket could not be submitted \u2014 please try again")
                return@launch
            }
            (promptVisible as MutableState<Boolean>).value = false
            (reportVisible as? MutableState<Boolean>)?.value = false
            (pendingReport as MutableState<String?>).value = null
            snackbar.showSnackbar("Ticket submitted \u2014 our team will review")
        }
    }
}
