package app.candidate

import java.time.Instant

/**
 * An engagement event on one answer candidate of a question: opened, closed or reopened.
 */
internal interface CandidateEvent {
    val answerId: String
    val questionId: String
    val clientEventId: String
    val occurredAt: Instant
}
