/*
 * Renders the wallet screen. WalletRoute loads the wallet through WalletViewModel and, depending
 * on its uiState, shows either balance cards with a withdraw button, an error message or a pulsing
 * skeleton. It also runs a PAN nudge: a card opens an AlertDialog form whose submit goes to
 * viewModel.submitPan. The progress of that submit returns through pendingFlow into a local state
 * that sets the dialog's enabled flag and hint. Amounts arrive in paise and are shown in rupees.
 */
package app.dispatch

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.format.formatAmount
import app.network.WalletBalanceDto
import app.route.WalletWithdraw
import androidx.compose.ui.platform.LocalContext
import app.payouts.PayoutTaxCard

object WalletScreens {

    /**
     * Checked only when Submit is pressed; the field uppercases input, so typed abcde1234f becomes
     * ABCDE1234F and passes.
     */
    val panPattern = Regex("^[A-Z]{5}[0-9]{4}[A-Z]$")       // PAN: 5 alpha + 4 digits + 1 alpha

    /**
     * PAN entry dialog. The typed value and its error live here, so closing the dialog removes it
     * from composition and the next open starts empty. With isEnabled false both buttons are
     * disabled, but tapping outside or pressing back still calls onDismiss through
     * onDismissRequest.
     */
    @Composable
    private fun WalletForm(
        isEnabled: Boolean,
        hint: String,
        onSubmit: (String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        var pan by remember { mutableStateOf("") }
        var panError by remember { mutableStateOf<String?>(null) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        if (panPattern.matches(pan)) {
                            // Only a full pattern match reaches the caller; anything else keeps
                            // the dialog open with an error.
                            onSubmit(pan)
                        } else {
                            panError = "Invalid PAN"
                        }
                    },
                    enabled = isEnabled
                ) {
                    Text(text = "Submit")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss, enabled = isEnabled) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "PAN") },
            text = {
                Column {
                    Text(text = hint)
                    // Every edit uppercases the text and clears the previous error, so the error
                    // state lasts only until the next keystroke.
                    OutlinedTextField(
                        value = pan,
                        onValueChange = {
                            pan = it.uppercase()
                            panError = null
                        },
                        isError = panError != null,
                        singleLine = true
                    )
                    panError?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
                }
            }
        )
    }

    /**
     * Card row with label, value, an optional suffix and an optional trailing composable, in that
     * order and with no spacing between them; a null suffix or trailing is left out. modifier has
     * no default, so the caller always sets the size.
     */
    @Composable
    fun LabeledValueRow(
        label: String,
        value: String,
        suffix: String?,
        modifier: Modifier,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            elevation = CardDefaults.cardElevation()
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                Text(text = label)
                Text(text = value)
                if (suffix != null) {
                    Text(text = suffix)
                }
                trailing?.invoke()
            }
        }
    }

    /**
     * Shows the locked and withdrawable paise from WalletBalanceDto side by side, each taking half
     * the width, with a withdraw button below.
     */
    @Composable
    private fun WithdrawalCard(
        wallet: WalletBalanceDto,
        onWithdraw: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val locked = wallet.lockedPaise
        val withdrawable = wallet.withdrawablePaise
        // Open state of the details menu: set by the Details button, and cleared by tapping the
        // item or outside the menu.
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                LabeledValueRow(
                    label = "Locked Funds",
                    value = formatAmount(locked, 100L),
                    suffix = "escrow hold",
                    modifier = Modifier.weight(1f)
                )
                // The Box carries the half-width weight, so the DropdownMenu anchors to the
                // withdrawable card rather than to the whole row.
                Box(modifier = Modifier.weight(1f)) {
                    // Tapping the trailing action opens a breakdown of the withdrawable amount.
                    LabeledValueRow(
                        label = "Withdrawable",
                        value = formatAmount(withdrawable, 100L),
                        suffix = null,
                        modifier = Modifier.fillMaxWidth(),
                        trailing = {
                            TextButton(onClick = { expanded = true }) {
                                Text(text = "Details")
                            }
                        }
                    )
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.inverseSurface)
                    ) {
                        DropdownMenuItem(
                            text = { Text(text = "Withdrawable = balance - locked") },
                            onClick = { expanded = false }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Strictly positive: a zero or negative withdrawable amount disables the button and
            // shows Nothing to Withdraw, while 250000 paise shows Withdraw ₹2500.00.
            val canWithdraw = withdrawable > 0
            Button(
                onClick = onWithdraw,
                modifier = Modifier.fillMaxWidth(),
                enabled = canWithdraw,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
                )
            ) {
                Text(
                    text = if (canWithdraw) "Withdraw ${formatRupees(withdrawable)}" else "Nothing to Withdraw"
                )
            }
        }
    }

    // Pulsing placeholder shown while the wallet loads.
    @Composable
    private fun SkeletonPlaceholder() {
        // Alpha runs from 0.1 to 0.3 over 900 ms and back, without end, while this is composed;
        // the button block uses 0.7 of it, so it ranges from 0.07 to 0.21.
        val transition = rememberInfiniteTransition(label = "skeleton")
        val alpha by transition.animateFloat(
            initialValue = 0.1f,
            targetValue = 0.3f,
            animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
            label = "shimmer"
        )
        val baseColor = MaterialTheme.colorScheme.onSurface
        // The layout mirrors WithdrawalCard: two half-width blocks 76 dp tall, an 8 dp spacer and
        // a full-width block 48 dp tall.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                repeat(2) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(76.dp)
                            .background(baseColor.copy(alpha = alpha), RoundedCornerShape(12.dp))
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(baseColor.copy(alpha = alpha * 0.7f), RoundedCornerShape(12.dp))
            )
        }
    }

    /**
     * Entry composable for the wallet screen; viewModel() returns the instance held by the current
     * ViewModelStoreOwner, so it outlives recomposition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun WalletRoute(
        navController: NavController,
    ) {
        val viewModel: WalletViewModel = viewModel()
        // Keyed on Unit, so loadWallet runs each time the route enters composition, but not on
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadWallet()
        }
        val uiState = viewModel.uiState.collectAsState().value
        val snackbarHostState = remember { SnackbarHostState() }
        // The PAN nudge: the card shows until a PAN was provided (kyc_nudge_store) or it is
        // dismissed; its action opens the PAN form, whose submit state is the view model's
        // pendingState. OtpRequestAction kind 0 records a provided PAN and closes the form.
        val context = LocalContext.current
        // Holds PendingFilter.INSTANCE until pendingFlow emits. It is typed Any?, so it takes
        // whatever the flow delivers.
        val panState = remember { mutableStateOf<Any?>(PendingFilter.INSTANCE) }
        // Read from SharedPreferences only on first composition. Mode 0 is Context.MODE_PRIVATE,
        // and a missing key counts as not provided.
        val panProvided = remember { mutableStateOf(context.getSharedPreferences("kyc_nudge_store", 0).getBoolean("pan_provided", false)) }
        val showPanForm = remember { mutableStateOf(false) }
        // Plain remember, not rememberSaveable, so a dismissal is not stored. The nudge can return
        // after a configuration change or on the next visit unless panProvided is true.
        var nudgeDismissed by remember { mutableStateOf(false) }
        // Copies each emission of pendingFlow into panState, and restarts only if the view model
        // instance changes.
        LaunchedEffect(viewModel) { viewModel.pendingFlow.collect { panState.value = it } }
        // Keyed on panState.value, so it also runs once with the initial PendingFilter.INSTANCE.
        // Each later state cancels the previous run and starts OtpRequestAction with the latest
        // state and the three mutable states.
        LaunchedEffect(panState.value) { OtpRequestAction(context, viewModel, panState, panProvided, showPanForm).invoke(this) }
        if (showPanForm.value) {
            // Only an ErrorState2 supplies the hint; any other state, PendingFilter included,
            // falls back to the default text.
            val panError = (panState.value as? ErrorState2)?.message
            // The buttons are disabled while panState is ActiveFilter. Closing the form only hides
            // it and leaves panState as it is.
            WalletForm(
                isEnabled = panState.value !is ActiveFilter,
                hint = panError ?: "Your PAN, as on your card (e.g. ABCDE1234F)",
                onSubmit = { pan -> viewModel.submitPan(pan) },
                onDismiss = { showPanForm.value = false },
            )
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Wallet") },
                    navigationIcon = {
                        TextButton(onClick = { navController.popBackStack() }) {
                            Text(text = "Back")
                        }
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = { padding ->
                Box(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                    // SuccessState shows the nudge and the cards, ErrorResult shows its message,
                    // and every other state shows the skeleton.
                    when (uiState) {
                        is SuccessState -> Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            // The first argument is true only when no PAN is recorded and the
                            // nudge was not dismissed; the lambdas, in order, dismiss the nudge
                            // and open the PAN form.
                            PayoutTaxCard(!panProvided.value && !nudgeDismissed, { nudgeDismissed = true }, { showPanForm.value = true })
                            WithdrawalCard(
                            wallet = uiState.data,
                            onWithdraw = { navController.navigate(WalletWithdraw(uiState.data.withdrawablePaise, uiState.data.isKycComplete)) }
                        )
                        }
                        is ErrorResult -> Text(text = uiState.message)
                        else -> SkeletonPlaceholder()
                    }
                }
            }
        )
    }

    /**
     * Divides paise by 100 and prints two decimals after the rupee sign, so 12345 becomes ₹123.45.
     * String.format uses the default locale, so the decimal separator follows that locale.
     */
    private fun formatRupees(paise: Long): String =
        ("₹%.2f".format(paise / 100.0))
}
