package app.network

import kotlinx.serialization.Serializable

/**
 * Wallet summary returned by the backend.
 * The balance is in paise (1 INR = 100 paise).
 */
@Serializable(with = WalletDtoSerializer::class)
data class WalletDto(
    val balancePaise: Long,
    val currency: String = "INR",
)
