package app.dispatch

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine bodies started from composition; [kind] selects the body:
 * 0 records a provided PAN, 1 launches two helper tasks, 2 requests an OTP.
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
        g: c0.g_2,
        f1: m2.f1_2,
        d: g2.d_2,
        p: a0.p_2
    ) : this(1, null, f1, d, p, g)

    constructor(
        viewModel: LoginViewModel,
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
                        filterViewModel.contents.value = PendingFilter
                    }
                }
            }
            // Launch both helper tasks in the given scope.
            1 -> {
                val g = fourth as c0.g_2
                scope.launch(block = ScopedTask(g, first as m2.f1_2, second as g2.d_2, 3))
                // Both tasks share g. Only the second Job is returned; the first is not tracked
                // here.
                return scope.launch(block = BackgroundTask(g, third as a0.p_2, 5))
            }
            // Request an OTP for the entered id.
            2 -> {
                val loading = first as MutableState<Boolean>
                loading.value = true
                (second as MutableState<Any?>).value = null
                val message = third as MutableState<Any?>
                message.value = null
                val viewModel = subject as LoginViewModel
                val id = (fourth as MutableState<*>).value as String
                // launch returns without waiting for the request. The message and loading=false
                // below run whether the request succeeds or fails.
                viewModel.viewModelScope.launch(block = BackgroundTask(id, viewModel))
                message.value =
                    "If the request succeeds, the OTP message will appear on the login screen."
                loading.value = false
            }
        }
        return Unit
    }
}
