package sms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The OTP screens' cached composable content that sms.ScreenLambda reaches, and their OTP field. */
object OtpScreens {
    /** A button label of ScreenLambda kind 0 (no screen in the app creates that kind). */
    @JvmField
    val OtpBoxLambda2: @Composable RowScope.() -> Unit = { Text("Verify") }

    /** The OTP field: digits only, at most [length] of them; the keyboard's Done runs [onDone]. */
    @JvmStatic
    @Composable
    fun OtpInputField(value: String, onValueChange: (String) -> Unit, onDone: () -> Unit, modifier: Modifier, length: Int, enabled: Boolean) {
        OutlinedTextField(
            value, { input -> onValueChange(input.filter { it.isDigit() }.take(length)) }, modifier, enabled,
            label = { Text("OTP") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
        )
    }
}
