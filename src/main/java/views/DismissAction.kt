package views

import androidx.compose.runtime.MutableState

/** Closes the support screen's question sheet: [open] is the flag that composes it. */
class DismissAction(val open: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        open.value = false
    }
}
