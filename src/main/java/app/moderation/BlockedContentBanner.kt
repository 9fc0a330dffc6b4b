/*
 * Shows a full-width card in the theme's error container colours, holding the block message and
 * two end-aligned buttons: Edit calls onDismiss and Appeal calls onAppeal.
 */
package app.moderation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.I18n

/** Tells that the answer was blocked, with its reason; the user edits it or appeals. */
@Composable
fun BlockedContentBanner(onDismiss: () -> Unit, onAppeal: () -> Unit, message: String?) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
    ) {
        Column(Modifier.padding(12.dp)) {
            // A null message shows as empty text, while the card and its buttons still appear.
            Text(message ?: "", color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
            // Arrangement.End packs both buttons at the row's end edge, with Edit before Appeal.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Both labels come from I18n.rememberLookup in the questions/answer group, under
                // the keys blocked_edit and blocked_appeal, with the English word as the third
                // argument.
                TextButton(onClick = onDismiss) { Text(I18n.rememberLookup("questions/answer", "blocked_edit", "Edit")) }
                TextButton(onClick = onAppeal) { Text(I18n.rememberLookup("questions/answer", "blocked_appeal", "Appeal")) }
            }
        }
    }
}
