/*
 * Renders the withdrawal screen for a wallet balance held in paise, with all state and actions
 * coming from PayoutViewModel. WithdrawalRoute reads the view model's state, starts it once and
 * passes each user action back as a view-model method reference. WithdrawalSummary and
 * WithdrawalSuccess are stateless: they only draw what they are given and call back. A
 * bank-details sheet can appear over the screen, driven by its own submit state that is separate
 * from the withdrawal submit state. The amount is typed in rupees but compared with, and shown
 * against, the balance in paise.
 */
package app.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.format.formatAmount
import app.network.PayoutDetails
import app.network.WithdrawalResult
import app.payouts.PayoutDetailsCard
import org.telnelia.get_info.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WithdrawalRoute(
    navController:     NavHostController,
    amountInCents:     Long,
    hasPayoutDetails:  Boolean,
    viewModel:         PayoutViewModel = viewModel(),
) {
    // collectAsState recomposes the route on each new state, and the by delegate makes every read
    // return the latest value.
    val uiState         by viewModel.state.collectAsState()

    // Keyed on Unit, so start runs once per entry into composition, not on each recomposition. If
    // the route leaves composition and comes back, start runs again on the same view model.
    LaunchedEffect(Unit) {
        viewModel.start(hasPayoutDetails)
    }

    // Only SuccessResult counts as success and only ErrorMessage yields a message; any other
    // submit state passes false and null.
    uiState.payoutDetailsSubmitState.let { submitState ->
        if (uiState.showPayoutDetailsSheet) {
            // The sheet's submit callback passes holder name, account number and IFSC in that
            // order, and dismissal goes straight to the view model.
            show(
                submitState is SuccessResult,
                (submitState as? ErrorMessage)?.message,
                { holderName, accountNumber, ifsc ->
                    viewModel.submitPayoutDetails(holderName, accountNumber, ifsc)
                },
                viewModel::dismissPayoutDetailsSheet,
            )
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Withdraw") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // Only a SuccessResult replaces the form. Any other state, including Submitting and
            // ErrorMessage, keeps the summary on screen so the spinner and errors show in place.
            // Withdraw all turns the paise balance into whole rupees by integer division, so
            // 12,345 paise becomes "123" and the 45 paise are dropped.
            when (val withdrawState = uiState.submitState) {
                is SuccessResult -> WithdrawalSuccess(
                    result = withdrawState.result,
                    onDone = { navController.popBackStack() },
                )
                else -> WithdrawalSummary(
                    amount        = amountInCents,
                    state         = uiState,
                    onInputChange = viewModel::onAmountChanged,
                    onWithdrawAll = { viewModel.onAmountChanged((amountInCents / 100L).toString()) },
                    onWithdraw    = viewModel::onConfirmClicked,
                    onCancel      = viewModel::dismissSubmitError,
                )
            }
        }
    }
}

/**
 * Entry form: shows the balance, an amount field, a withdraw-all shortcut, payout details, any
 * submission error and the confirm button. All changes go out through the callbacks.
 */
@Composable
fun WithdrawalSummary(
    amount: Long, state: WalletWithdrawUiState,
    onInputChange: (String) -> Unit, onWithdrawAll: () -> Unit, onWithdraw: () -> Unit,
    onCancel: () -> Unit, modifier: Modifier = Modifier,
) {
    // Input that is empty or not a whole number counts as zero in the balance check, so "12.5"
    // never flags as too large. Input "150" against a 12,000 paise balance gives 15,000 > 12,000
    // and marks the field as an error.
    val input = state.amountRupeesInput
    val details = state.payoutDetails
    val withdrawState = state.submitState
    // The entered amount is in rupees while the balance is in paise.
    val exceedsBalance = (input.toLongOrNull() ?: 0L) * 100L > amount
    // isSubmitting only chooses the button's content. Whether the button is enabled comes from
    // canWithdraw.
    val isSubmitting = withdrawState is Submitting
    Column(
        modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Available to withdraw:",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Converts the body text size from sp to dp through the current density, so the coin
            // icon matches the text height even when the user scales fonts.
            val iconSize = with(LocalDensity.current) { MaterialTheme.typography.bodyMedium.fontSize.toDp() }
            Icon(
                painter = painterResource(R.drawable.ic_app_coin),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = formatAmount(amount, 100L),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The field shows the raw text as typed. When the amount is within the balance,
        // supportingText is null and the field draws no supporting line.
        OutlinedTextField(
            value = input,
            onValueChange = onInputChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Amount (\u20b9)") },
            supportingText = if (exceedsBalance) {
                { Text("Amount exceeds your available balance") }
            } else null,
            isError = exceedsBalance,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            singleLine = true,
        )
        TextButton(onClick = onWithdrawAll) {
            Text("Withdraw all ${formatAmount(amount, 100L)}")
        }
        // Idle draws nothing. Loading shows the card with no details and the loading flag set. An
        // error shows only its message. Only Loaded details allow a withdrawal, as canWithdraw
        // below requires.
        when (details) {
            is PayoutDetailsIdle -> Unit
            is PayoutDetailsLoading -> PayoutDetailsCard(null, true)
            is PayoutDetailsLoaded -> PayoutDetailsCard(details.details, false)
            is PayoutDetailsError -> Text(
                details.message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // A submission error shows here, and the Dismiss link at the bottom clears it through
        // onCancel.
        if (withdrawState is ErrorMessage) {
            Text(
                withdrawState.message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Example: details are Loaded, nothing is submitting and "100" is typed against 10,000
        // paise. 10,000 > 10,000 is false, so the button is enabled. Empty input also enables it
        // because it counts as zero.
        val canWithdraw = details is PayoutDetailsLoaded && withdrawState !is Submitting && !exceedsBalance
        Button(
            onClick = onWithdraw,
            modifier = Modifier.fillMaxWidth(),
            enabled = canWithdraw,
            // ComposableBlock kind 0: a spinner beside the label while submitting (canWithdraw
            // already keeps the button disabled), and the quote's credited amount once it has come.
            content = ComposableBlock(isSubmitting, state, 0) as @Composable RowScope.() -> Unit,
        )
        // The Dismiss link appears only with an error, so a route that maps onCancel to
        // dismissSubmitError never clears a state that has no error.
        if (withdrawState is ErrorMessage) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    "Dismiss",
                    modifier = Modifier.clickable(onClick = onCancel).padding(4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Confirmation view after a SuccessResult. It rebuilds a PayoutDetails from the result's fields so
 * the same details card can show the destination account.
 */
@Composable
fun WithdrawalSuccess(result: WithdrawalResult, onDone: () -> Unit, modifier: Modifier = Modifier) {
    val centerModifier = modifier.fillMaxSize().padding(horizontal = 24.dp)
    Column(centerModifier, Arrangement.Center, Alignment.CenterHorizontally) {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Withdrawal initiated",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The credited amount comes from the result, not from the typed input, so it reflects
        // whatever the server credited.
        Text(
            formatRupees(result.netCreditedPaise) + " will be credited to your bank account shortly.",
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The result's credited paise fill PayoutDetails' fourth slot, and false marks the card as
        // not loading.
        PayoutDetailsCard(
            PayoutDetails(result.accountHolderName, result.accountNumber, result.ifscCode, result.netCreditedPaise),
            false,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // In WithdrawalRoute, onDone pops the back stack, leaving the screen.
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
            Text("Done")
        }
    }
}

/**
 * Divides paise by 100.0 and formats to two decimals in the default locale, e.g. 12345 becomes
 * "₹123.45". The decimal mark follows that locale.
 */
fun formatRupees(centNumber: Long): String = "₹%.2f".format(centNumber / 100.0)
