/*
 * Records that a candidate answer was closed, with its read time and scroll depth. Each instance
 * stamps itself with a random id and the current time when it is built, and equals, hashCode and
 * toString cover those stamps along with the four constructor values.
 */
package app.candidate

import java.time.Instant
import java.util.UUID

internal class CandidateClosed(
    override val answerId: String,
    override val questionId: String,
    val readTimeMs: Long,
    val maxScrollDepth: Float,
) : CandidateEvent {
    /**
     * Set once per instance, so two events built from the same arguments are unequal unless the
     * random ids happen to coincide.
     */
    override val clientEventId: String = UUID.randomUUID().toString()
    override val occurredAt: Instant = Instant.now()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CandidateClosed) return false
        if (answerId != other.answerId) return false
        if (questionId != other.questionId) return false
        if (readTimeMs != other.readTimeMs) return false
        // compareTo is used instead of != so that NaN matches NaN and 0.0f differs from -0.0f,
        // which agrees with Float.hashCode below.
        if (maxScrollDepth.compareTo(other.maxScrollDepth) != 0) return false
        if (clientEventId != other.clientEventId) return false
        if (occurredAt != other.occurredAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = answerId.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + readTimeMs.hashCode()
        result = 31 * result + maxScrollDepth.hashCode()
        result = 31 * result + clientEventId.hashCode()
        result = 31 * result + occurredAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CandidateClosed(answerId=$answerId, " +
            "questionId=$questionId, " +
            "readTimeMs=$readTimeMs, " +
            "maxScrollDepth=$maxScrollDepth, " +
            "clientEventId=$clientEventId, " +
            "occurredAt=$occurredAt)"
    }
}
