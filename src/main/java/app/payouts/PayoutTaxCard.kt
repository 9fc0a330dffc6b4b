/*
 * Shows a card asking the user to add a PAN, whose text says this cuts payout tax withholding from
 * 5% to 1%. It is wrapped in AnimatedVisibility, so it animates in and out as visible changes. The
 * caller owns the visible flag: the card never hides itself, and both buttons only invoke
 * callbacks, so onDismiss must set visible to false for "Not now" to take effect. The layout is a
 * column holding a header row with an icon and title, the body text and a right-aligned action
 * row.
 */
package app.payouts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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

/**
 * Animated "add PAN to lower TDS" card with a dismiss action and an
 * add action.
 */
@Composable
fun PayoutTaxCard(
    visible: Boolean,
    onDismiss: () -> Unit,
    onAddPan: () -> Unit,
) {
    // With the default transitions the card fades and expands in, then shrinks and fades out, and
    // leaves composition once hidden.
    AnimatedVisibility(visible = visible) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            ),
            elevation = CardDefaults.cardElevation(),
        ) {
            // Children are spaced 10dp apart and centred horizontally, so the body text is centred
            // when it is narrower than the card.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The 34dp box centres the icon at its default size, with a 10dp rounded clip.
                    Box(
                        modifier = Modifier.size(34.dp).clip(RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A null contentDescription keeps the icon out of accessibility
                        // announcements.
                        Icon(
                            Icons.Filled.Savings,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimaryContainer,
                        )
                    }
                    Text(
                        "Add your PAN to lower tax withholding",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Text(
                    "Without PAN, 5% tax is withheld from your payouts. Add it to bring that down to 1%.",
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall,
                )
                // Full width with End arrangement pushes both buttons to the right edge, with
                // dismiss placed before add.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text("Not now")
                    }
                    Button(onClick = onAddPan) {
                        Text("Add PAN")
                    }
                }
            }
        }
    }
}
