/*
 * Shows a row with a localized hint saying how many people will be notified, next to a minus
 * button, the current count and a plus button. The count comes from a shared MutableIntState that
 * the caller owns. Each button gets its enabled flag from minCount or maxCount. Its click handler
 * is a remembered StepClamp built from the same state, bounds and callback, with flag 0 for the
 * minus button and 1 for the plus button.
 */
package app.ask

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.I18n

/**
 * Holds the stepper's state and limits. invoke takes a ColumnScope so that the card's column can
 * call it as a content lambda; the scope itself is not used.
 */
class GlassCardContent(val countState: MutableIntState, val minCount: Int, val maxCount: Int, val onClick: StepperCallback) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading intValue during composition subscribes this scope, so the hint, the number
            // and both enabled flags refresh whenever the count changes.
            val count = countState.intValue
            // The lookup falls back to the given English default, and "{count}" is replaced by the
            // current value, so a count of 3 gives "3 people will be notified". weight(1f, true)
            // lets the hint fill the leftover width, which pushes the stepper to the end.
            Text(
                text = I18n.lookup("ask_question", "ping_count_hint","{count} people will be notified").replace("{count}", count.toString()),
                modifier = Modifier.weight(1f, true),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The minus button turns off once the count reaches minCount, so with minCount 1
                // and a count of 1 it is disabled.
                val canDecrease = countState.intValue > minCount
                IconButton(
                    onClick = remember(countState, minCount, maxCount, onClick) {
                        StepClamp(minCount, maxCount, onClick, countState, 0)
                    },
                    modifier = Modifier.size(28.dp).background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                    enabled = canDecrease,
                    content = { Icon(Icons.Filled.Remove, contentDescription = null) }
                )
                // The fixed 28dp width keeps the buttons from shifting as the number of digits
                // changes.
                val value = countState.intValue.toString()
                Text(
                    text = value,
                    modifier = Modifier.width(28.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // The plus button turns off once the count reaches maxCount.
                val canIncrease = countState.intValue < maxCount
                IconButton(
                    onClick = remember(countState, minCount, maxCount, onClick) {
                        StepClamp(minCount, maxCount, onClick, countState, 1)
                    },
                    modifier = Modifier.size(28.dp).background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                    enabled = canIncrease,
                    content = { Icon(Icons.Filled.Add, contentDescription = null) }
                )
            }
        }
    }
}
