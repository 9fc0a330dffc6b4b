/*
 * Supplies a rating submit button's content: a small spinner while a submission runs, otherwise a
 * label reflecting backend availability plus a send icon.
 */
package app.ask

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver lets the lambda be passed directly as a Button's content. Both flags are
 * captured values, so a new lambda is needed when either changes.
 */
fun RatingButtonContent(
    isSubmitting: Boolean,
    backendOnline: Boolean,
): @Composable RowScope.() -> Unit = {
    if (isSubmitting) {
        // onPrimary keeps the spinner visible on the default primary button container.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
    } else {
        // Only the wording depends on backendOnline. Disabling the button is left to the caller.
        val text = if (backendOnline) "Submit Rating" else "Backend Offline"
        Text(
            text = text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.width(8.dp))
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
    }
}
