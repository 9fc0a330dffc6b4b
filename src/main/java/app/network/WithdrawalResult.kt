package app.network

import kotlinx.serialization.Serializable

/**
 * Amounts are whole paise as Long, and every field is required.
 */
@Serializable
data class WithdrawalResult(
    val withdrawalId: String,
    val status: String,
    val requestedPaise: Long,
    val platformCutPaise: Long,
    val transferFeePaise: Long,
    val netCreditedPaise: Long,
    val newBalancePaise: Long,
)
