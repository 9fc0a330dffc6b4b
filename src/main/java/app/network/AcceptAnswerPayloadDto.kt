/*
 * Holds the result of accepting an answer; every constructor parameter has a default of false,
 * null or 0L.
 */
package app.network

@kotlinx.serialization.Serializable(with = AcceptAnswerPayloadDtoSerializer::class)
data class AcceptAnswerPayloadDto(
    val accepted: kotlin.Boolean = false,
    val acceptedAt: kotlin.String? = null,
    val settlement: app.network.AnswerAcceptanceSettlementDto? = null,
    val newBalancePaise: kotlin.Long = 0L,
    val conversationId: kotlin.String? = null,
)
