/*
 * Shows a bottom-sheet form for payout bank details. The three fields live in saveable state
 * inside this composable. A tap on Save hands them trimmed to onSubmit. The caller reports the
 * outcome back through success, which closes the sheet, and errorMessage, which is shown under the
 * fields.
 */
package app.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The payout bank details form (account holder, account number, IFSC) in a bottom sheet. onSubmit
 * gets the three values; once success is true the sheet dismisses itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun show(
    success: Boolean,
    errorMessage: String?,
    onSubmit: (String, String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on success, so the effect restarts whenever the flag changes. Each time it becomes
    // true, onDismiss is called once.
    LaunchedEffect(success) { if (success) onDismiss() }
    // rememberSaveable keeps the typed text across configuration changes. Each field starts empty
    // and is never prefilled from details the caller already has.
    var holderName by rememberSaveable { mutableStateOf("") }
    var accountNumber by rememberSaveable { mutableStateOf("") }
    var ifsc by rememberSaveable { mutableStateOf("") }
    // A dismissal by the user calls the same onDismiss that the success effect calls.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp).imePadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Payout details", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(holderName, { holderName = it }, Modifier.fillMaxWidth(), label = { Text("Account holder name") }, singleLine = true)
            // The number keyboard is only a hint to the input method; any text that reaches the
            // field is still kept as typed.
            OutlinedTextField(
                accountNumber, { accountNumber = it }, Modifier.fillMaxWidth(), label = { Text("Account number") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true,
            )
            OutlinedTextField(ifsc, { ifsc = it }, Modifier.fillMaxWidth(), label = { Text("IFSC") }, singleLine = true)
            // The caller's error stays on screen while the user edits, because nothing in this
            // form clears it.
            if (errorMessage != null) {
                Text(errorMessage, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
            // Save is enabled only when all three fields are non-blank, so a name of only spaces
            // keeps it off. Values are trimmed before onSubmit, so " ab12 " is sent as "ab12".
            Button(
                onClick = { onSubmit(holderName.trim(), accountNumber.trim(), ifsc.trim()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = holderName.isNotBlank() && accountNumber.isNotBlank() && ifsc.isNotBlank(),
            ) {
                Text("Save")
            }
        }
    }
}
