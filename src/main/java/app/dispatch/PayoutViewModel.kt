package app.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Wallet withdrawal: quotes the entered amount and submits the withdrawal, both through WithdrawalCoroutine. */
class PayoutViewModel : ViewModel() {
    @JvmField
    val _uiState = MutableStateFlow(PayoutUiState())

    /** The amount of the last quote that came back. */
    var lastQuotedAmount = 0L

    private var quoteJob: Job? = null

    fun verifyAmount(amountPaise: Long) {
        // Cancelling the pending quote lets WithdrawalCoroutine's delay debounce the edits.
        quoteJob?.cancel()
        quoteJob = viewModelScope.launch { WithdrawalCoroutine(this@PayoutViewModel, amountPaise, 1)(this) }
    }

    fun withdraw(amountPaise: Long) {
        viewModelScope.launch { WithdrawalCoroutine(this@PayoutViewModel, amountPaise, 0)(this) }
    }
}

/** Withdrawal and quote states; null until the first submit or quote. */
data class PayoutUiState(val withdrawalStatus: BaseState? = null, val quoteStatus: QuoteState? = null)

/** The withdrawal request is in flight. */
data object Submitting : BaseState()

/** The quote request is in flight. */
data object QuoteLoading : QuoteState()
