/*
 * Composable cards for the top of the feed: a wallet card whose balance can be shown or masked,
 * and a header whose count fades in and out. Both take all their data as parameters and keep no
 * state of their own, apart from the header's animation.
 */
package app.feed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * The wallet card at the top of the feed: a greeting with the first name and the balance in
 * rupees, shown or masked; onAction toggles it. The golden question arguments are null here.
 */
@Composable
fun WalletBalanceCard(
    balancePaise: Long,
    visible: Boolean,
    onAction: () -> Unit,
    canCollectTodayGoldenQuestion: Boolean?,
    firstName: String,
    todayGoldenQuestionCount: Int?,
    onOpenGoldenOverview: (() -> Unit)?,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Hi, $firstName", style = MaterialTheme.typography.titleMedium)
                // The balance arrives in paise and is divided by 100 before formatting, and
                // Locale.US keeps a dot as the decimal separator, so 12345 paise shows as ₹123.45.
                val rupees = String.format(Locale.US, "₹%.2f", balancePaise / 100.0)
                // visible picks either the amount or a fixed five-dot mask, and the button label
                // below follows the same flag.
                Text(if (visible) rupees else "•••••", style = MaterialTheme.typography.headlineSmall)
            }
            TextButton(onClick = onAction) { Text(if (visible) "Hide" else "Show") }
        }
    }
}

/** A header with a count that pulses (twice as fast when doubled) and its subtitle. */
@Composable
fun PulsingCountHeader(count: Int, subtitle: String, doubled: Boolean) {
    // Alpha moves from 0.4 to 1 and back without end. Each leg takes 1000 ms, or 500 ms when
    // doubled, so a full cycle lasts 2 s or 1 s.
    val pulse by rememberInfiniteTransition(label = "pulse").animateFloat(
        0.4f, 1f, infiniteRepeatable(tween(if (doubled) 500 else 1000), RepeatMode.Reverse), label = "alpha",
    )
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("$count", Modifier.alpha(pulse), style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
        Text(" $subtitle", style = MaterialTheme.typography.titleMedium)
    }
}
