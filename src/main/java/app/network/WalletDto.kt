package app.network

import kotlinx.serialization.Serializable

/**
 * Wallet summary returned by the backend.
 * The balance is in paise (1 INR = 100 paise).
 */
@Serializable
data class WalletDto(
    val balancePaise: Long,
    val currency: String = "INR",
)
