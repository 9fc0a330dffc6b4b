package app.dispatch

import payout.WithdrawQuote

/**
 * Quote state holding a quote. The confirm label reads its netCreditedPaise.
 */
data class SuccessResult2(val quote: WithdrawQuote) : QuoteState()
