/*
 * Records that a candidate answer was opened for a question and carries no reading metrics. The id
 * and timestamp are fixed at construction and take part in equals and hashCode, so each instance
 * is in practice unique.
 */
package app.candidate

import java.time.Instant
import java.util.UUID

internal class CandidateOpened(
    override val answerId: String,
    override val questionId: String,
) : CandidateEvent {
    override val clientEventId: String = UUID.randomUUID().toString()
    override val occurredAt: Instant = Instant.now()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CandidateOpened) return false
        if (answerId != other.answerId) return false
        if (questionId != other.questionId) return false
        if (clientEventId != other.clientEventId) return false
        if (occurredAt != other.occurredAt) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31, and Int overflow wraps. If answerId hashes
        // to 2 and questionId to 3, the first two steps give 31*2+3 = 65.
        var result = answerId.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + clientEventId.hashCode()
        result = 31 * result + occurredAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CandidateOpened(answerId=$answerId, " +
            "questionId=$questionId, " +
            "clientEventId=$clientEventId, " +
            "occurredAt=$occurredAt)"
    }
}
