/*
 * Holds a conversation payment with an amount in cents and a currency, and `withReason` produces
 * an altered copy.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = ConversationPaymentSerializer::class)
data class ConversationPaymentDto(
    val id: String,
    val amountCents: Long,
    val currency: String,
    val reason: String? = null,
    val status: String = "pending",
    val createdAt: String = ""
) {
    /**
     * Works like `copy(reason = s)`, so `status` and `createdAt` carry over unchanged.
     */
    fun withReason(s: String): ConversationPaymentDto =
        ConversationPaymentDto(id, amountCents, currency, s, status, createdAt)
}
