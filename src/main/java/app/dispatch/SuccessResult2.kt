/*
 * Quote state holding the quote whose net credited amount the confirm label shows.
 */
package app.dispatch

import app.network.WithdrawalQuote

data class SuccessResult2(val quote: WithdrawalQuote) : QuoteState()
