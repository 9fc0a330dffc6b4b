package app.dispatch

/**
 * Quote, submit and payout-details requests each track their own separate state.
 */
data class WalletWithdrawUiState(
    val amountRupeesInput: String,
    val quoteState: AsyncState<WalletWithdrawQuoteDto>,
    val submitState: AsyncState<WalletWithdrawResponseDto>,
    val hasPayoutDetails: Boolean,
    val showPayoutDetailsSheet: Boolean,
    val payoutDetailsSubmitState: AsyncState<VerificationStatusDto>,
)
