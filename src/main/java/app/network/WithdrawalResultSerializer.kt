package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a withdrawal. All amounts are in paise.
 */
@Serializable
@SerialName("org.example.get_info.network.backend.WithdrawalResult")
data class WithdrawalResult(
    @SerialName("withdrawal_id") val withdrawalId: String,
    val status: String,
    @SerialName("requested_paise") val requestedPaise: Long,
    @SerialName("platform_cut_paise") val platformCutPaise: Long,
    @SerialName("transfer_fee_paise") val transferFeePaise: Long,
    @SerialName("net_credited_paise") val netCreditedPaise: Long,
    @SerialName("new_balance_paise") val newBalancePaise: Long,
    /** The payout account the money went to. */
    @SerialName("account_holder_name") val accountHolderName: String = "",
    @SerialName("account_number") val accountNumber: String = "",
    @SerialName("ifsc_code") val ifscCode: String = "",
)
