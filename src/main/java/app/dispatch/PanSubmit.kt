package app.dispatch

import androidx.lifecycle.viewModelScope
import app.network.BackendApi
import app.network.KycSubmitRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The wallet's PAN submit (a0.g_2 kind 2, PanViewModelCoroutine on the wallet's view model): the
 * PAN state goes ActiveFilter while the PAN is sent to the KYC record (POST app/me/kyc), then
 * ClosedFilter once the server kept it, or ErrorState2 with the reason.
 */
fun FilterViewModel.submitPan(pan: String) {
    @Suppress("UNCHECKED_CAST")
    val state = pendingState as kotlinx.coroutines.flow.MutableStateFlow<BaseFilter>
    state.value = ActiveFilter.INSTANCE
    viewModelScope.launch {
        state.value = try {
            BackendApi.submitKyc(KycSubmitRequest(panNumber = pan))
            ClosedFilter.INSTANCE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorState2(e.message ?: "PAN submit failed")
        }
    }
}
