package app.dispatch

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth.otp.AuthFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine bodies started from composition; [kind] selects the body:
 * 0 records a provided PAN, 1 (library pointer-input tasks, which no app caller passes) does nothing, 2 requests an OTP.
 */
class OtpRequestAction private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Argument slots: subject is context, first is filterState, second is shownState, third is
     * pendingState, fourth is filterViewModel.
     */
    constructor(
        context: Context,
        filterViewModel: FilterViewModel?,
        filterState: MutableState<*>,
        shownState: MutableState<Boolean>,
        pendingState: MutableState<Boolean>
    ) : this(0, context, filterState, shownState, pendingState, filterViewModel)

    /**
     * g is stored in fourth; f1, d and p go to first, second and third.
     */
    constructor(
        g: Any?,
        f1: Any?,
        d: Any?,
        p: Any?
    ) : this(1, null, f1, d, p, g)

    constructor(
        viewModel: AuthFlow,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        messageState: MutableState<String?>,
        idState: MutableState<String>
    ) : this(2, viewModel, loadingState, errorState, messageState, idState)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            // Remember that a PAN was provided once the filter state is closed.
            0 -> {
                if ((first as MutableState<*>).value is ClosedFilter) {
                    (second as MutableState<Boolean>).value = true
                    (third as MutableState<Boolean>).value = false
                    val prefs =
                        (subject as Context).getSharedPreferences("kyc_nudge_store", 0)
                    val editor = prefs.edit()
                    editor.putBoolean("pan_provided", true)
                    editor.apply()
                    val filterViewModel = fourth as FilterViewModel?
                    if (filterViewModel != null) {
                        // A null view model skips only this reset. The flags and the preference
                        // are already written by this point.
                        filterViewModel.pendingState.value = PendingFilter.INSTANCE
                    }
                }
            }
            // Kind 1 launched two library pointer-input tasks (on a node coordinator and a
            // pointer-input scope); no app caller passes them, so it does nothing.
            1 -> {
            }
            // Request an OTP for the entered id.
            2 -> {
                val loading = first as MutableState<Boolean>
                loading.value = true
                (second as MutableState<Any?>).value = null
                val message = third as MutableState<Any?>
                message.value = null
                val viewModel = subject as AuthFlow
                val id = (fourth as MutableState<*>).value as String
                // launch returns without waiting for the request. The message and loading=false
                // below run whether the request succeeds or fails.
                viewModel.viewModelScope.launch { viewModel.onUsernameChanged(id); viewModel.sendOtp() }
                message.value =
                    "If the request succeeds, the OTP message will appear on the login screen."
                loading.value = false
            }
        }
        return Unit
    }
}
