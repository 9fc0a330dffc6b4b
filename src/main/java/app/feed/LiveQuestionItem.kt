/*
 * Pairs an inbox question with the millisecond time it was received.
 */
package app.feed

import app.network.QuestionInboxItemDto

data class LiveQuestionItem(
    val item: QuestionInboxItemDto,
    val receivedAt: Long = System.currentTimeMillis()
)
