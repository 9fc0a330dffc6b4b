package app.ask

import app.network.AnswererEarningsBreakdown
import app.network.QuestionDetailDto

/**
 * Replace the whole state with copy() so that the loading, submitting and error flags always
 * change together.
 */
data class AnswerQuestionUiState(
    val question: QuestionDetailDto?,
    val isLoadingQuestion: Boolean,
    val draftText: String,
    val isSubmitting: Boolean,
    val errorMessage: String?,
    val rateLimitRetryAfter: Long,
    val selectedTagSlugs: Set<String>,
    val isSubmittingTicket: Boolean,
    val isContentBlocked: Boolean,
    val earningsBreakdown: AnswererEarningsBreakdown?,
    val isLoadingEarnings: Boolean,
    val earningsError: Boolean,
    val isSubmittingFreeForChat: Boolean,
    /** Why the answer was blocked, while [isContentBlocked]. */
    val blockedMessage: String? = null,
    /** When the answer was last sent; 0 while it hasn't been. */
    val savedAt: Long = 0L,
)
