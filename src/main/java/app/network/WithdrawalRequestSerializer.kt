/*
 * Serializable request body whose amount is sent under key amount_paise.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawalRequest(
    @kotlinx.serialization.SerialName("amount_paise") val amountPaise: Long,
)
