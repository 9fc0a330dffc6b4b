package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of an engagement event on an answer candidate; wire names in snake_case.
 */
@Serializable
enum class EventType {
    @SerialName("candidate_opened") CandidateOpened,
    @SerialName("candidate_closed") CandidateClosed,
    @SerialName("candidate_reopened") CandidateReopened;

    companion object {
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<EventType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
