/*
 * Shows the bank detail form as a modal bottom sheet and keeps its field values and per-field
 * errors as remembered Compose state. The name field is seeded from the current profile, or set to
 * an empty string when the profile has no name. The other fields and all errors start empty. The
 * caller's loading flag, hint and onSubmit pass straight into BankDetailsSheetContent.
 */
package app.dispatch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.config.currentProfile

object SubmitDialogs {

    /**
     * Both patterns are anchored and accept only uppercase letters, so ABCDE1234F matches but
     * abcde1234f does not.
     */
    val panPattern = Regex("^[A-Z]{5}[0-9]{4}[A-Z]$")       // PAN: 5 alpha + 4 digits + 1 alpha
    val ifscPattern = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")       // IFSC: 4 alpha + "0" + 6 alphanumeric

    /**
     * Modal bottom sheet with the bank detail form. The name field starts
     * with the name of the current profile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
	    fun showSubmitDialog(
	        loading: Boolean,
	        hint: String?,
	        onSubmit: (name: String, pan: String, accountNumber: String, ifsc: String) -> Unit,
	        onDismiss: () -> Unit,
	        modifier: Modifier = Modifier
	    ) {
        // skipPartiallyExpanded opens the sheet fully instead of stopping at half height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Form state lives in the sheet; the caller only learns about it through onSubmit.
        var name by remember { mutableStateOf(initialName()) }
        var pan by remember { mutableStateOf("") }
        var accountNumber by remember { mutableStateOf("") }
        var ifsc by remember { mutableStateOf("") }
        var nameError by remember { mutableStateOf<String?>(null) }
        var panError by remember { mutableStateOf<String?>(null) }
        var accountNumberError by remember { mutableStateOf<String?>(null) }
        var ifscError by remember { mutableStateOf<String?>(null) }

        // The sheet stays up while this function is composed. Swiping it away, tapping the scrim
        // or pressing back only calls onDismiss, so the caller has to stop composing it.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState
        ) {
                BankDetailsSheetContent(
                    hint = hint,
                    loading = loading,
                    onSubmit = onSubmit,
                    name = name,
                    nameError = nameError,
                    accountNumber = accountNumber,
                    accountNumberError = accountNumberError,
                    ifsc = ifsc,
                    ifscError = ifscError,
                    pan = pan,
                    panError = panError
                )
            }
        }

    /**
     * Called only on first composition through remember, so a later change to the profile name
     * does not refill the field.
     */
    private fun initialName(): String =
        currentProfile().name ?: ""
}
