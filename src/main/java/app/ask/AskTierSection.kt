/*
 * Builds the ask form's audience section as a composable lambda to run inside an animated
 * visibility block. The first group picks how many people to notify. The second picks a target
 * expert tier with a slider bound to askMinTier. The price and name line is derived from
 * askMinTier and tiersData, so it updates whenever the slider writes a new tier.
 */
package app.ask

import actions.TwoStateAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.I18n
import labels.LabelsBuilder
import tiers.TierData

/**
 * Nothing is composed by this call. The returned lambda captures these state holders and reads
 * their current values each time it recomposes.
 */
fun AskTierSection(
    askPingCount: MutableIntState,
    minAskTier: Int,
    maxAskTier: Int,
    tierSliderValueToLevel: AskQuestionModel,
    askMinTier: MutableState<Int>,
    showTierInfo: MutableState<Any?>,
    tiersData: TierData?,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = I18n.text("ask_question", "ping_count_label", "How many people to notify"),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp,
                style = MaterialTheme.typography.labelSmall,
            )
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // minAskTier and maxAskTier bound only the picker; the slider below keeps its own
                // fixed range.
                PingCountPicker(askPingCount, minAskTier, maxAskTier, tierSliderValueToLevel)
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = I18n.text("ask_question", "tier_target_label", "Target expert tier"),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = I18n.text(
                    "ask_question",
                    "tier_target_hint",
                    "Notify only experts in this exact tier — higher tiers cost more to unlock later"
                ),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
                style = MaterialTheme.typography.labelSmall,
            )

            // The line shows only when both a label and a price exist for the selected tier.
            // getOrNull returns null when askMinTier is past the end of prices, and a null
            // tiersData hides the line as well.
            val targetName = LabelsBuilder.labelForLevel(askMinTier.value)
            val targetPrice = tiersData?.prices?.getOrNull(askMinTier.value)
            if (targetName != null && targetPrice != null) {
                val template = I18n.text("ask_question", "tier_target_price_name", "₹{price} · {name}")
                // Integer division drops the remainder, so a price of 14950 prints as 149.
                val text = template.replace("{price}", (targetPrice / 100).toString())
                                   .replace("{name}", targetName)
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            // A valueRange of 0 to 4 with 3 intermediate steps gives five stops, 0 through 4.
            Slider(
                value = askMinTier.value.toFloat(),
                onValueChange = remember(askMinTier, showTierInfo) {
                    TwoStateAction(askMinTier, showTierInfo, 7)
                },
                valueRange = 0f..4f,
                steps = 3,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.primary,
                    activeTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                    inactiveTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                ),
            )
        }
    }
}
