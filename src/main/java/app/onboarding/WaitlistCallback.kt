package app.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** WaitlistContent's name for [SubmitAction]: kind 0 sends the typed number, kind 1 resets the prompt's states. */
class WaitlistCallback(
    scope: CoroutineScope,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>,
    target: Any?,
    kind: Int,
) : () -> Unit {
    private val action = SubmitAction(scope, firstState, secondState, thirdState, target, kind)

    override fun invoke() {
        action.invoke()
    }
}
