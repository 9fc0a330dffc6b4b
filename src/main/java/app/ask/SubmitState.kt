package app.ask

/** Submission status of the ask screen's post button. */
enum class SubmitState {
    Idle,
    Submitting,
}
