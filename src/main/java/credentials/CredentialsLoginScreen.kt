/*
 * Builds the username-and-password sign-in on a shared frame. CredentialsLoginScreen reads the
 * form from an AuthFlow and passes its fields and button to LoginColumn. LoginColumn places them
 * between the heading and the legal links and shows the last error below them. Each text edit goes
 * straight to the flow's change handlers. The button runs the flow's login in the view model's
 * scope and reports the username only when login returns true. LoginColumn is internal and is also
 * used by the OTP screen.
 */
package credentials

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.otp.AuthFlow
import kotlinx.coroutines.launch

/**
 * The sign-in with a username and password. On success onCredentialsSubmitted gets the username;
 * the signed-in profile's status then moves the app on. onTerms and onPrivacy open the legal screens.
 */
@Composable
fun CredentialsLoginScreen(
    onCredentialsSubmitted: (String) -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
    authFlow: AuthFlow?,
) {
    // An injected flow is used as given. Without one, the view model store supplies the AuthFlow,
    // so the same form outlives recomposition and configuration changes.
    val flow = authFlow ?: viewModel { AuthFlow() }
    // Each uiState emission recomposes the screen, so the fields, the error line and the button's
    // enabled flag follow the flow.
    val form by flow.uiState.collectAsState()
    LoginColumn(onTerms, onPrivacy, form.errorMessage) {
        OutlinedTextField(form.username, flow::onUsernameChanged, Modifier.fillMaxWidth(), label = { Text("Username") }, singleLine = true)
        OutlinedTextField(
            form.password, flow::onPasswordChanged, Modifier.fillMaxWidth(), label = { Text("Password") },
            visualTransformation = PasswordVisualTransformation(), singleLine = true,
        )
        // Taps while form.isLoading is true do nothing. Every other tap launches its own login
        // coroutine.
        Button(
            {
                flow.viewModelScope.launch {
                    // The username is read from uiState.value after login returns rather than from
                    // the captured form, so it includes the latest edits. It is then trimmed, so "
                    // alice " is reported as "alice". A false result reports nothing.
                    if (flow.login()) onCredentialsSubmitted(flow.uiState.value.username.trim())
                }
            },
            Modifier.fillMaxWidth(),
            enabled = !form.isLoading,
        ) { Text("Continue") }
    }
}

/** The login screens' frame: the heading, the fields, the last failure below them, then the terms and privacy links. */
@Composable
internal fun LoginColumn(onTerms: () -> Unit, onPrivacy: () -> Unit, errorMessage: String?, fields: @Composable ColumnScope.() -> Unit) {
    // verticalScroll comes before padding, so the 20.dp padding sits inside the scrolled content
    // and scrolls with it.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("Join Your Community", style = MaterialTheme.typography.headlineSmall)
        Text("Connect with neighbors and get local answers.", style = MaterialTheme.typography.bodyMedium)
        // The fields run in this Column's scope, so they get the same 14.dp spacing as the heading
        // lines.
        fields()
        // A null, empty or whitespace-only message shows no line, so setting the error to ""
        // removes it.
        if (!errorMessage.isNullOrBlank()) {
            Text(errorMessage, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Row {
            TextButton(onTerms) { Text("Terms & Conditions") }
            TextButton(onPrivacy) { Text("Privacy Policy") }
        }
    }
}
