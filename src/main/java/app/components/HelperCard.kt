/*
 * Draws a full-width card in the theme's error-container colour with a title, an optional body and
 * one text button whose click is passed straight to the caller's onDismiss.
 */
package app.components

import androidx.compose.foundation.layout.Column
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

/** A card with a title, a body and a dismiss button that calls onDismiss. */
@Composable
fun HelperCard(modifier: Modifier, title: String, body: String, onDismiss: () -> Unit) {
    Card(modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            // The body is skipped when it equals the title, so a caller passing one message for
            // both sees it once: title "Offline" with body "Offline" shows a single line.
            if (body != title) Text(body, style = MaterialTheme.typography.bodySmall)
            TextButton(onClick = onDismiss) { Text("Retry") }
        }
    }
}
