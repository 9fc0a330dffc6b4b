/*
 * Runs one withdrawal step for a payout view model and writes each phase into the view model's
 * mutable state. The submit path changes only submitState, and the debounced quote path changes
 * only quoteState. Both paths first publish a loading value. They then replace it with a success
 * that holds the backend result, or with an error that carries the exception message or a fixed
 * fallback text.
 */
package app.dispatch

import app.network.BackendApi
import app.network.WithdrawalQuote
import app.network.WithdrawalResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Wallet withdrawal work: 0 submits the withdrawal, any other index fetches a quote for [amountCents]. */
class WithdrawalCoroutine(
    private val viewModel: PayoutViewModel,
    private val amountCents: Long,
    private val caseIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableState
        when (caseIndex) {
            0 -> {
                // Submitting is published before the network call, so observers see it for the
                // whole length of the call.
                state.update { it.copy(submitState = Submitting) }
                try {
                    val result: WithdrawalResult = BackendApi.withdraw(amountCents)
                    state.update { it.copy(submitState = SuccessResult(result)) }
                } catch (e: Exception) {
                    state.update {
                        it.copy(submitState = ErrorMessage(e.message ?: "Withdrawal failed, please try again"))
                    }
                }
            }
            else -> {
                // Debounce amount edits before asking for a quote
                delay(400L)
                // The loading state is set only after the 400 ms delay, so the quote state does
                // not change during the delay.
                state.update { it.copy(quoteState = QuoteLoading) }
                try {
                    val quote: WithdrawalQuote = BackendApi.getWithdrawalQuote(amountCents)
                    // lastQuotedAmount is recorded only when the quote call succeeds, and before
                    // the success state is published.
                    viewModel.lastQuotedAmount = amountCents
                    state.update { it.copy(quoteState = SuccessResult2(quote)) }
                } catch (e: Exception) {
                    // As on the submit path, a null exception message falls back to the fixed
                    // quote error text.
                    state.update {
                        it.copy(quoteState = ErrorResult2(e.message ?: "Could not calculate withdrawal amount"))
                    }
                }
            }
        }
    }
}
