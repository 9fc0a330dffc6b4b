package stateactions

import androidx.compose.runtime.MutableState

/**
 * A chat top-bar action on one of its states (ChatScreenContent): kind 16 opens the overflow menu,
 * 17 closes it, 18 (the answerer's button) sets the edit state.
 */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind != 17
    }
}
