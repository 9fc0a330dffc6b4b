package app.dispatch

import app.network.BackendApi
import kotlinx.coroutines.CoroutineScope

/** The wallet view model's work; kind 1 (re)loads the wallet balance into [FilterViewModel.confirmedState]. */
class SuspendBlock(
    private val viewModel: FilterViewModel,
    private val input: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setRefreshing(true)
        try {
            val wallet = BackendApi.getWalletBalance()
            viewModel.confirmedState.value = SuccessState(wallet, wallet.isKycComplete)
        } catch (e: Exception) {
            viewModel.confirmedState.value = ErrorResult(e.message ?: "Could not load wallet")
        } finally {
            viewModel.setRefreshing(false)
        }
    }
}
