/*
 * Sends the typed ten digits, with +91 in front, to the waitlist join and turns the reply's status
 * string into the screen's Status, clearing the number or setting the error text as each case
 * needs. The phone, status and error states are shared with the screen, which reads each write.
 * Failures are caught here, not rethrown.
 */
package app.onboarding

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.network.BackendApi
import kotlinx.coroutines.CoroutineScope

/**
 * The waitlist join that PhoneLoginScreen.submitPhone launches: ActionContinuation's case 0
 * (left out with its other cases), on BackendApi.joinWaitlist's reply.
 */
class WaitlistJoin(
    private val phone: MutableState<String>,
    private val snackbar: SnackbarHostState,
    private val status: MutableState<Status>,
    private val error: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            // For example, the field text 9876543210 is sent as +919876543210.
            BackendApi.joinWaitlist("+91" + phone.value)
        }
        result.onSuccess { response ->
            when (response.status) {
                "already_on_waitlist" -> {
                    status.value = Status.AlreadyJoined
                    // Clearing the number empties the field once the number is known to the
                    // waitlist.
                    phone.value = ""
                }
                "full" -> status.value = Status.Full
                "ok" -> {
                    status.value = Status.Waitlisted
                    phone.value = ""
                    // Suspends until the snackbar is dismissed.
                    snackbar.showSnackbar("You're on the list!")
                }
                "invalid_phone" -> {
                    // The message is set before the status turns to Error, so whatever reacts to
                    // Error reads the new text.
                    error.value = "Enter a valid 10-digit mobile number"
                    status.value = Status.Error
                }
                else -> {
                    // Any status string not matched above ends here, with the same text as a
                    // thrown failure.
                    error.value = "Something went wrong. Please try again."
                    status.value = Status.Error
                }
            }
        }
        // Any thrown failure ends in the same generic error state.
        if (result.exceptionOrNull() != null) {
            error.value = "Something went wrong. Please try again."
            status.value = Status.Error
        }
    }
}
