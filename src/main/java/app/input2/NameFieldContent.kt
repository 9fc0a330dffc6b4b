package app.input2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * The name field OnboardingComponents.NameField builds and invokes in one step, from its
 * (enabled, value, onValueChange, label, onDone) arguments. NameField hands the submitting flag
 * as the first one and the error message as the label, so the field is locked while a submit runs
 * and the message shows under it; the field says what it asks, and the keyboard's Done action submits.
 */
fun ScreenContent(
    submitting: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    label: String?,
    onDone: () -> Unit,
): @Composable () -> Unit = {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        enabled = !submitting,
        label = { Text("Enter your full name") },
        singleLine = true,
        isError = label != null,
        supportingText = label?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}
