package app.ask

/** Load state of the answer counts; [SuccessResult] carries the loaded rows. */
sealed class AnswerCountUiState

/** One question's answer count. */
data class AnswerCountRow(val questionId: String, val answerCount: Int)
