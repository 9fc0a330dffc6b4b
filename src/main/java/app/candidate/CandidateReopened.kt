/*
 * Records that a candidate answer was opened again. It has the same fields and equality rules as
 * the opened event but is a separate type.
 */
package app.candidate

import java.time.Instant
import java.util.UUID

internal class CandidateReopened(
    override val answerId: String,
    override val questionId: String,
) : CandidateEvent {
    override val clientEventId: String = UUID.randomUUID().toString()
    /**
     * Instant.now() reads the clock once, so this holds the construction time rather than any
     * later moment.
     */
    override val occurredAt: Instant = Instant.now()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This type check keeps a reopened event from ever equalling an opened event, even when
        // every field matches.
        if (other !is CandidateReopened) return false
        if (answerId != other.answerId) return false
        if (questionId != other.questionId) return false
        if (clientEventId != other.clientEventId) return false
        if (occurredAt != other.occurredAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = answerId.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + clientEventId.hashCode()
        result = 31 * result + occurredAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CandidateReopened(answerId=$answerId, " +
            "questionId=$questionId, " +
            "clientEventId=$clientEventId, " +
            "occurredAt=$occurredAt)"
    }
}
