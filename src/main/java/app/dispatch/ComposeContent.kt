/*
 * Draws one of several small composable slot contents, chosen by the case index given at
 * construction, and each one reads the same shared MutableState. The caller passes the slot
 * receiver to invoke, and only case 7 uses it, as the inner text field lambda. Each branch casts
 * state.value to the type that branch expects, so the state must hold that type for the given
 * index or the cast throws during composition. Several branches show a progress indicator in place
 * of a text label while a loading or saving flag in the state is set.
 */
package app.dispatch

import app.ui.o_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.otp.AuthUiState
import app.i18n.I18n
import app.info.LocalSpacing
import app.onboarding.JoinState
import app.search.SearchPlaceholder
import app.settings.screens.SettingsUiState
import app.skills.SkillSearchBar
import app.wallet.WalletBannerText
import app.compose.lambdas.i1_2
import l6.b0_2
import y.c_2

/**
 * Slot contents (menu item, button labels, banners, list items) that each read a single state;
 * [caseIndex] selects which one is drawn, [scope] is the slot's receiver.
 */
class ComposeContent(private val state: MutableState<Any?>, private val caseIndex: Int) {

    @Composable
    operator fun invoke(scope: Any?) {
        // Any index outside 0 to 10 falls through to the session-selection row in the else branch.
        when (caseIndex) {
            0 -> {
                // The click handler is remembered with no keys, so it is built once for this
                // position in the composition and keeps the state it captured then.
                DropdownMenuItem(
                    text = DispatchLabels.menuItemText,
                    onClick = remember { o_2(state, 3) }
                )
            }
            1 -> {
                // The "Joining..." label appears only when the state equals JoinState.Loading;
                // null or any other join state gives the waitlist label.
                Text(
                    text = if (state.value as JoinState? == JoinState.Loading) "Joining..." else "Join the waitlist",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.f
                )
            }
            2 -> {
                // A null message is treated as empty, which contains neither keyword and so gets
                // the theme colours.
                val message = state.value as String? ?: ""
                // Credit is checked before debit, so a message that contains both "added" and
                // "debited" takes the credit colours.
                val isCredit = message.contains("added")
                val isDebit = message.contains("debited")
                val containerColor = if (isCredit) {
                    Color(0xFF166534)
                } else if (isDebit) {
                    Color(0xFF7F1D1D)
                } else {
                    // When neither keyword matches, the theme's primary container is used at 0.95
                    // alpha, with onPrimaryContainer for the text.
                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.95f)
                }
                val textColor = if (isCredit) {
                    Color(0xFF86EFAC)
                } else if (isDebit) {
                    Color(0xFFFCA5A5)
                } else {
                    MaterialTheme.colorScheme.onPrimaryContainer
                }
                Surface(
                    modifier = c_2.A(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)),
                    shape = MaterialTheme.shapes.medium,
                    color = containerColor,
                    shadowElevation = 8.dp
                ) {
                    // WalletBannerText receives the message, the text colour chosen above and the
                    // state itself.
                    WalletBannerText(message, textColor, state)
                }
            }
            3 -> {
                // Here the state must hold a non-null Boolean; true shows a 16 dp spinner in place
                // of the label.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Verify & Sign Up")
                }
            }
            4 -> {
                // The state must be an AuthUiState, and its isLoading flag swaps the label for an
                // 18 dp spinner.
                if ((state.value as AuthUiState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Continue")
                }
            }
            5 -> {
                // The change handler is keyed on state, so a new lambda is built only when a
                // different MutableState instance is passed.
                val onQueryChange = remember(state) { i1_2(state, 9) }
                // The query shown is the non-null String in the state, and the padding comes from
                // the current LocalSpacing values.
                SkillSearchBar(
                    state.value as String,
                    onQueryChange,
                    Modifier.padding(
                        horizontal = LocalSpacing.current.contentHorizontal,
                        vertical = LocalSpacing.current.contentVertical
                    )
                )
            }
            6 -> {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A null query is written into the message as the text null, because a Kotlin
                    // string template does this with null values.
                    Text(
                        text = "No skills found matching \"${state.value as String?}\"",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        textAlign = TextAlign.Center
                    )
                }
            }
            7 -> {
                // Text field decoration: placeholder while empty, then the inner field
                val innerTextField = scope as @Composable () -> Unit
                // The state must be a non-null String here, and the placeholder is drawn only
                // while it is empty.
                if ((state.value as String).isEmpty()) {
                    SearchPlaceholder(null)
                }
                // The inner field is drawn whether or not the placeholder is shown.
                innerTextField()
            }
            8 -> {
                Column {
                    // The 8 dp spacer puts a gap above the error text.
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = state.value as String? ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            9 -> {
                // The state must be a SettingsUiState, and isSaving swaps the save label for a 20
                // dp spinner.
                if ((state.value as SettingsUiState).isSaving) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    // The save label is looked up by its I18n key, not written as a literal.
                    Text(
                        text = I18n.translate("settings.actions.save"),
                        fontWeight = FontWeight.k
                    )
                }
            }
            10 -> {
                // This state must be a non-null Boolean, and true shows a 24 dp spinner with the
                // default stroke width.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    Text("Submit Ticket")
                }
            }
            else -> {
                // The row reads as an icon, an 8 dp gap and then the label.
                Icon(imageVector = b0_2.t(), contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // Only a null state counts as unselected; any non-null string shows the selected
                // label.
                Text(
                    if (state.value as String? == null) "Select related QA Session"
                    else "Session Selected \u2705"
                )
            }
        }
    }
}
