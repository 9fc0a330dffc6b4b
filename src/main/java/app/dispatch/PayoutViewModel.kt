package app.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.BackendApi
import app.network.KycSubmitRequest
import app.network.PayoutDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Wallet withdrawal: the payout bank details (loaded, or asked for in a sheet and saved), the
 * entered amount and its quote, and the withdrawal, the last two through WithdrawalCoroutine.
 */
class PayoutViewModel : ViewModel() {
    @JvmField
    val mutableState = MutableStateFlow(WalletWithdrawUiState())
    val state: StateFlow<WalletWithdrawUiState> = mutableState.asStateFlow()

    /** The amount of the last quote that came back. */
    var lastQuotedAmount = 0L

    private var quoteJob: Job? = null

    /** Takes the route's hasPayoutDetails (kept once true), then loads the saved details or asks for them. */
    fun start(hasPayoutDetails: Boolean) {
        viewModelScope.launch {
            mutableState.update { if (!it.hasPayoutDetails) it.copy(hasPayoutDetails = hasPayoutDetails) else it }
            if (mutableState.value.hasPayoutDetails) loadPayoutDetails()
            else mutableState.update { it.copy(showPayoutDetailsSheet = true) }
        }
    }

    private suspend fun loadPayoutDetails() {
        mutableState.update { it.copy(payoutDetails = PayoutDetailsLoading) }
        try {
            val details = PayoutDetails(BackendApi.getPayoutDetails())
            mutableState.update { it.copy(payoutDetails = PayoutDetailsLoaded(details)) }
        } catch (e: Exception) {
            mutableState.update { it.copy(payoutDetails = PayoutDetailsError(e.message ?: "Could not load payout details")) }
        }
    }

    /** Saves the bank account a withdrawal is paid to, then shows what the backend holds. */
    fun submitPayoutDetails(holderName: String, accountNumber: String, ifsc: String) {
        viewModelScope.launch {
            mutableState.update { it.copy(payoutDetailsSubmitState = Submitting) }
            try {
                BackendApi.submitKyc(KycSubmitRequest(legalName = holderName, bankAccountNumber = accountNumber, ifscCode = ifsc))
                val details = PayoutDetails(BackendApi.getPayoutDetails())
                mutableState.update {
                    it.copy(payoutDetailsSubmitState = SuccessResult(details), hasPayoutDetails = true, payoutDetails = PayoutDetailsLoaded(details))
                }
            } catch (e: Exception) {
                mutableState.update { it.copy(payoutDetailsSubmitState = ErrorMessage(e.message ?: "Could not save payout details")) }
            }
        }
    }

    fun dismissPayoutDetailsSheet() {
        mutableState.update { it.copy(showPayoutDetailsSheet = false, payoutDetailsSubmitState = Idle) }
    }

    /** Keeps the typed rupees and quotes them. */
    fun onAmountChanged(text: String) {
        mutableState.update { it.copy(amountRupeesInput = text) }
        text.toLongOrNull()?.let { verifyAmount(it * 100L) }
    }

    fun verifyAmount(amountPaise: Long) {
        // Cancelling the pending quote lets WithdrawalCoroutine's delay debounce the edits.
        quoteJob?.cancel()
        quoteJob = viewModelScope.launch { WithdrawalCoroutine(this@PayoutViewModel, amountPaise, 1)(this) }
    }

    /** Withdraws the typed rupees. */
    fun onConfirmClicked() {
        withdraw((mutableState.value.amountRupeesInput.toLongOrNull() ?: 0L) * 100L)
    }

    fun withdraw(amountPaise: Long) {
        viewModelScope.launch { WithdrawalCoroutine(this@PayoutViewModel, amountPaise, 0)(this) }
    }

    fun dismissSubmitError() {
        mutableState.update { if (it.submitState is ErrorMessage) it.copy(submitState = Idle) else it }
    }
}

/** The withdrawal request is in flight. */
data object Submitting : AsyncState<Nothing>()

/** The quote request is in flight. */
data object QuoteLoading : QuoteState()

/** The saved payout details as the withdrawal screen shows them. */
sealed class PayoutDetailsState

data object PayoutDetailsIdle : PayoutDetailsState()

data object PayoutDetailsLoading : PayoutDetailsState()

data class PayoutDetailsLoaded(val details: PayoutDetails) : PayoutDetailsState()

data class PayoutDetailsError(val message: String) : PayoutDetailsState()
