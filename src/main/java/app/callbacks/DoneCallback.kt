package app.callbacks

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.onboarding.PhoneLoginScreen
import kotlinx.coroutines.CoroutineScope

/** The keyboard's Done action of the waitlist's phone field (kind 2): sends the number as the button does. */
class DoneCallback(
    private val scope: CoroutineScope,
    private val status: MutableState<*>,
    private val phone: MutableState<*>,
    private val error: MutableState<*>,
    private val snackbar: SnackbarHostState,
    @Suppress("unused") private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        PhoneLoginScreen.submitPhone(this.scope, status, phone, error, snackbar)
    }
}
