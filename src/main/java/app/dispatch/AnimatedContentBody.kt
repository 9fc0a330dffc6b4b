/*
 * Builds the content lambda for an animated switch between the withdrawal summary and its success
 * screen. The success screen shows only when the Boolean is true and uiState is a SuccessResult;
 * any other combination keeps the summary. Its done action pops the back stack, and the summary
 * callbacks forward to the PayoutViewModel.
 */
package app.dispatch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.network.WithdrawalResult

internal fun animatedContentBody(
    uiState: BaseState,
    navController: NavController,
    amount: Long,
    viewModel: PayoutViewModel,
    state: MutableState<WalletWithdrawUiState>,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { showResult ->
    val current = uiState
    if (showResult && current is SuccessResult) {
        val result: WithdrawalResult = current.result
        // Keyed on navController, so the same lambda instance survives recomposition until the
        // controller changes.
        val onHome: () -> Unit = remember(navController) { { navController.popBackStack() } }
        WithdrawalSuccess(
            result = result,
            onDone = onHome
        )
    } else {
        val value = state.value
        val onAmountChanged: (String) -> Unit = remember(viewModel) { viewModel::onAmountChanged }
        // Also keyed on amount, so a new amount gives a fresh lambda that verifies the new amount
        // instead of the old one.
        val verify: () -> Unit = remember(viewModel, amount) { { viewModel.verifyAmount(amount) } }
        val onConfirm: () -> Unit = remember(viewModel) { viewModel::onConfirmClicked }
        val dismiss: () -> Unit = remember(viewModel) { viewModel::dismissSubmitError }
        WithdrawalSummary(
            amount = amount,
            state = value,
            onInputChange = onAmountChanged,
            onWithdrawAll = verify,
            onWithdraw = onConfirm,
            onCancel = dismiss
        )
    }
}
