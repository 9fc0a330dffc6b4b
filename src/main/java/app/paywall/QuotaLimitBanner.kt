/*
 * Builds, from quota figures and a reset date, a composable lambda that takes the caller's
 * PaddingValues and lays out a full-screen scrolling column: an icon button at the top left, then
 * a centred stack with a blocked icon, a heading, a message naming the limit and reset date, and
 * an optional note when hasSpecialAccess is true. The usage figures also feed QuotaUsageSemantics,
 * which gives the icon group its spoken description. The function is not composable itself, so
 * callers must invoke the returned lambda inside composition.
 */
package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Renders a paywall banner when the monthly question limit has been reached.
 *
 * The banner informs the user that they've reached their limit and shows
 * when their limit will reset. It also displays special access status if applicable.
 */
fun QuotaLimitBanner(
    questionsUsed: Int,
    monthlyLimit: Int,
    resetDate: String,
    onUpgradeClick: () -> Unit,
    hasSpecialAccess: Boolean
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), enabled = true)
            .padding(paddingValues)
            .padding(bottom = 16.dp)
    ) {
        // Close button
        IconButton(
            onClick = onUpgradeClick,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp)
                .size(48.dp)
        ) {
            // The "Close" description is the button's only accessibility label, and the 48dp size
            // on the button keeps the tap area at that size around the smaller icon.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close"
            )
        }

        // The outer column applies its scaffold and 16dp bottom padding after verticalScroll, so
        // that padding scrolls with the content. This inner column adds 24dp side padding and
        // centres each child horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Keyed on both numbers, so the same QuotaUsageSemantics instance is reused across
            // recompositions until either value changes.
            val usageSemantics = remember(questionsUsed, monthlyLimit) {
                QuotaUsageSemantics(questionsUsed, monthlyLimit)
            }
            // mergeDescendants folds the icon into one accessibility node described by
            // usageSemantics; with 10 used of a limit of 10 it reads "Monthly limit reached. You
            // have used 10 of 10 free questions."
            Box(
                modifier = Modifier.semantics(mergeDescendants = true, properties = usageSemantics),
                contentAlignment = Alignment.Center
            ) {
                // No description here because the enclosing Box supplies it. The error tint marks
                // the blocked state.
                Icon(
                    imageVector = Icons.Filled.Block,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    tint = MaterialTheme.colorScheme.error
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Monthly limit reached",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Only monthlyLimit appears here, not questionsUsed, and resetDate is inserted exactly
            // as passed, with no formatting.
            Text(
                text = "You've used all $monthlyLimit free questions this month. " +
                       "Your limit resets on $resetDate.",
                modifier = Modifier.padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            // When hasSpecialAccess is false, both this spacer and the note are skipped, so the
            // 24dp trailing spacer follows the message directly.
            if (hasSpecialAccess) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "Your special access allows unlimited questions. " +
                           "Contact support if this is wrong.",
                    color = MaterialTheme.colorScheme.tertiary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
