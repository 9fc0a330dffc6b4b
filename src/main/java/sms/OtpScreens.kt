package sms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The OTP screens' cached composable content that sms.ScreenLambda reaches. */
object OtpScreens {
    /** A button label of ScreenLambda kind 0 (no screen in the app creates that kind). */
    @JvmField
    val OtpBoxLambda2: @Composable RowScope.() -> Unit = { Text("Verify") }
}
