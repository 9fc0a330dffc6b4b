package app.ask

import androidx.compose.runtime.MutableState

/** Submission status of the ask screen's post button. */
enum class SubmitState {
    Idle,
    Submitting,
}

/** Sets the loading flag of a failed post. */
internal fun setFlag(loading: MutableState<Boolean>, value: Boolean) {
    loading.value = value
}
