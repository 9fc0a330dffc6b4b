/*
 * Drives the phone sign-in through an AuthFlow inside the credentials screen's LoginColumn frame.
 * The number is held as a selected country plus a local part, and each edit writes the dial code
 * and local number into the flow's username. Without countries, a plain phone field edits the
 * username directly. Once sendOtp returns true, codeSent shows the code field and starts an SMS
 * Retriever consent listener. That listener's receiver feeds a launcher whose result fills the
 * code. Both the keyboard's Done and the Continue button run the flow's login.
 */
package otp

import android.app.Activity
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.otp.AuthFlow
import app.config.ThemeHolder
import app.phone.countryPickerDialog
import app.phone.detectDefaultCountry
import app.phone.phoneNumberField
import app.phone.supportedCountries
import com.google.android.gms.auth.api.phone.SmsRetriever
import credentials.LoginColumn
import kotlinx.coroutines.launch
import sms.OtpScreens
import sms.SmsRetrieverReceiver

/**
 * The phone sign-in: the number (offered from the system's phone number hint, in one of the
 * configured countries), the OTP sent to it by SMS, read with the user's consent through the SMS
 * Retriever, and its check; once the tokens are stored the signed-in profile's status moves the app on.
 * onTerms and onPrivacy open the legal screens.
 */
@Composable
fun OtpLoginScreen(onTerms: () -> Unit, onPrivacy: () -> Unit, authFlow: AuthFlow?) {
    val flow = authFlow ?: viewModel { AuthFlow() }
    val form by flow.uiState.collectAsState()
    val context = LocalContext.current
    // The list is computed once. With no theme loaded it stays empty, so country is null and the
    // plain phone field is shown.
    val countries = remember { if (ThemeHolder.getTheme() == null) ArrayList() else supportedCountries() }
    // detectDefaultCountry is only called with a non-empty list.
    var country by remember { mutableStateOf(if (countries.isEmpty()) null else detectDefaultCountry(context, countries)) }
    var localNumber by remember { mutableStateOf("") }
    var pickingCountry by remember { mutableStateOf(false) }
    var codeSent by remember { mutableStateOf(false) }
    val smsTimedOut = remember { mutableStateOf(false) }
    // The code is the first run of digits in the SMS the user lets the app read.
    val consentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (result.resultCode == Activity.RESULT_OK && message != null) {
            // Takes the first run of 4 to 8 digits, e.g. "Your code 123456 expires" gives
            // "123456". A message without such a run, or a declined consent, leaves the code as it
            // was.
            Regex("\\d{4,8}").find(message)?.let { flow.onOtpCodeChanged(it.value) }
        }
    }
    if (codeSent) {
        // Keyed on Unit and placed under codeSent, this runs once, at the first successful send.
        // It lasts until the screen leaves composition.
        DisposableEffect(Unit) {
            val receiver = SmsRetrieverReceiver(consentLauncher, smsTimedOut)
            // The null sender means an SMS from any number can trigger the consent prompt.
            SmsRetriever.getClient(context).startSmsUserConsent(null)
            // Requiring SmsRetriever.SEND_PERMISSION limits the broadcasts this receiver takes to
            // senders holding it. It is exported because those broadcasts come from outside the
            // app.
            ContextCompat.registerReceiver(
                context, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED,
            )
            // This pairs the registration with its removal, so the receiver does not outlive the
            // screen.
            onDispose { context.unregisterReceiver(receiver) }
        }
    }
    LoginColumn(onTerms, onPrivacy, form.errorMessage) {
        val selected = country
        if (selected != null) {
            // The field shows only the local part, while each edit stores selected.dialCode
            // followed by the typed digits as the flow's username.
            phoneNumberField(
                localNumber,
                { localNumber = it; flow.onUsernameChanged(selected.dialCode + it) },
                selected,
                countries,
                onCountryClick = { pickingCountry = true },
            )
        } else {
            OutlinedTextField(
                form.username, flow::onUsernameChanged, Modifier.fillMaxWidth(), label = { Text("Phone number") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true,
            )
        }
        // A false result after an earlier success keeps codeSent true, so the code field stays on
        // screen.
        Button({ flow.viewModelScope.launch { codeSent = flow.sendOtp() || codeSent } }, Modifier.fillMaxWidth(), enabled = !form.isLoading) {
            Text("Send OTP")
        }
        if (codeSent) {
            val verify = { flow.viewModelScope.launch { flow.login() }; Unit }
            // The 6 caps typed input at six digits. A code from the SMS goes straight to
            // onOtpCodeChanged.
            OtpScreens.OtpInputField(form.otpCode, flow::onOtpCodeChanged, verify, Modifier.fillMaxWidth(), 6, !form.isLoading)
            Button(verify, Modifier.fillMaxWidth(), enabled = !form.isLoading) {
                Text("Continue")
            }
        }
    }
    val selected = country
    // The picker opens only when a country exists. Choosing one keeps the typed local number and
    // rewrites the username with the new dial code.
    if (pickingCountry && selected != null) {
        countryPickerDialog({ pickingCountry = false }, selected) {
            country = it
            flow.onUsernameChanged(it.dialCode + localNumber)
        }
    }
}
