/*
 * Immutable state for the wallet withdrawal screen: the typed rupee amount, quote and submit
 * request progress, and payout-details status.
 */
package app.dispatch

import app.network.PayoutDetails
import app.network.WithdrawalQuote
import app.network.WithdrawalResult

/**
 * Defaults describe a fresh screen: empty amount, each request Idle, no payout details, sheet
 * hidden.
 */
data class WalletWithdrawUiState(
    val amountRupeesInput: String = "",
    val quoteState: AsyncState<WithdrawalQuote> = Idle,
    val submitState: AsyncState<WithdrawalResult> = Idle,
    val hasPayoutDetails: Boolean = false,
    val showPayoutDetailsSheet: Boolean = false,
    val payoutDetailsSubmitState: AsyncState<PayoutDetails> = Idle,
    val payoutDetails: PayoutDetailsState = PayoutDetailsIdle,
)
