/*
 * Lays out a stateless payment confirmation: a header, the fixed question fee, the current
 * balance, the balance after the fee, then Pay and Cancel buttons. Each balance figure comes from
 * balance divided by 100 as an integer. The after-fee figure subtracts a fee of 100 first. Pay
 * forwards to onConfirm and Cancel to onDismiss. Whether Pay can be pressed comes only from
 * hasFunds, not from the figures shown.
 */
package app.ask

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Content of the bottom sheet that confirms paying the question fee before posting: [balance] in
// paise, the pay button enabled while [hasFunds].
@Composable
fun PaymentConfirmSheet(
    balance: Long,
    hasFunds: Boolean,
    answererCount: Int,
    useCredits: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The horizontal and bottom padding are applied first. navigationBarsPadding then adds the
    // system navigation bar inset so the buttons stay above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before background so the primaryContainer fill is painted only inside the
            // circle; in the other order it would paint a square.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = Icons.Filled.Payment,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            Column {
                Text(
                    text = "Confirm Payment",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = "Review before posting your question",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        HorizontalDivider()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = "Question fee",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The fee is a fixed label that matches the 100 minor units subtracted when computing
            // after.
            Text(
                text = "INR 1",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = "Current balance",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The division truncates: a balance of 12345 shows as INR 123.
            Text(
                text = "INR ${balance / 100}",
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Balance once the fee of 100 (minor units) is paid
        val after = (balance - 100L) / 100L
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = "Balance after",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Long division truncates toward zero, so a shortfall smaller than the fee still
            // yields 0. A balance of 150 gives 0, and 50 gives (50 - 100) / 100 = 0. Only a
            // balance of 0 or below reaches -1.
            Text(
                text = "INR $after",
                color = if (after >= 0L) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.error
                },
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        HorizontalDivider()

        // A disabled button ignores taps, so onConfirm can fire only while hasFunds is true.
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = hasFunds,
            shape = RoundedCornerShape(16.dp),
        ) {
            Text("Pay")
        }

        TextButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Cancel")
        }
    }
}
