package status

import androidx.compose.runtime.Composable
import app.answer.tiers.ErrorScreen

/** The full-screen error without details; a null action leaves its button out. */
@Composable
fun ErrorScreenDefault(title: String, message: String, onRetry: (() -> Unit)?, onSecondaryAction: (() -> Unit)?) {
    ErrorScreen(title = title, message = message, errorDetails = null, onPrimaryAction = onRetry, onSecondaryAction = onSecondaryAction)
}
