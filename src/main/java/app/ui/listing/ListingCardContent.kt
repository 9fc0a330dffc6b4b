/*
 * Builds composable lambdas for a question listing card, plus one private helper. metaRow adds the
 * non-empty parts of a text triple as separate flow-row items, with only the middle one
 * selectable. details draws a stack of optional blocks: a meta line made from asker, distance and
 * relative age, the body, a location row, and an earnings breakdown. Each block is drawn only when
 * its data is present. The earnings block reads uiState.value inside the lambda, so it appears or
 * changes when that state changes. timeAgo turns the creation timestamp into the relative age text
 * for the meta line.
 */
package app.ui.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.network.QuestionDetailDto
import app.ui.components.PriceRow
import app.ask.AnswerQuestionUiState as QuestionDetailUiState
import app.ui.LocalAppShapes as LocalShapes
import app.ui.LocalSpacing
import app.util.formatMoney
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

internal object ListingCardContent {

    // Each non-empty part of the triple becomes its own item of the flow row.
    @OptIn(ExperimentalLayoutApi::class)
    fun metaRow(
        parts: Triple<String, String, String>,
        color: Color,
        style: TextStyle,
    ): @Composable FlowRowScope.() -> Unit = {
        val first = parts.first
        val second = parts.second
        val third = parts.third
        if (first.isNotEmpty()) {
            Text(first, color = color, style = style)
        }
        if (second.isNotEmpty()) {
            // Only the middle part is wrapped for text selection, so a user can select and copy it
            // but not the outer parts.
            SelectionContainer {
                Text(second, color = color, style = style)
            }
        }
        if (third.isNotEmpty()) {
            Text(third, color = color, style = style)
        }
    }

    /**
     * The returned lambda runs in an AnimatedVisibilityScope, so the caller can animate these
     * details in and out. The function only builds the lambda and draws nothing itself.
     */
    fun details(
        color: Color,
        question: QuestionDetailDto,
        uiState: State<QuestionDetailUiState>,
    ): @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)) {
            // Each part is optional: a blank name, a distance of zero or less, or an unparsable
            // timestamp is left out. The parts left are joined with a middle dot. Unlike the live
            // card, a distance under 1 km stays in kilometres, so 0.4 gives "0.4 km away" and 2.34
            // gives "2.3 km away".
            val meta = buildList {
                if (question.userName.isNotBlank()) {
                    add("Asked by " + question.userName)
                }
                val distance = question.distanceKm
                if (distance > 0.0) {
                    add(String.format("%.1f", distance) + " km away")
                }
                val timeText = timeAgo(question.createdAt)
                if (timeText.isNotBlank()) {
                    add(timeText)
                }
            }
            // If all three parts were dropped, no meta line is drawn at all.
            if (meta.isNotEmpty()) {
                Text(
                    meta.joinToString(" \u00b7 "),
                    color = color,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            if (question.body.isNotBlank()) {
                Text(
                    question.body,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            val locationText = question.toLocation.label
            // The pin icon and label are drawn only together, and only for a non-blank label.
            if (locationText.isNotBlank()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.LocationOn,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = color,
                    )
                    Spacer(Modifier.width(LocalSpacing.current.small))
                    Text(
                        locationText,
                        color = color,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            val earnings = uiState.value.earningsBreakdown
            // With no breakdown in the UI state, the whole earnings panel is skipped.
            if (earnings != null) {
                // isProbationComplete picks both the graduated charge and payout. Otherwise the
                // probation charge and payout are used, so the rows shown always come from the
                // same tier.
                val reducedFee = earnings.isProbationComplete
                // Amounts are paise values formatted with a fixed currency code, whatever the
                // question's location.
                val currency = "INR"
                Spacer(Modifier.height(LocalSpacing.current.small))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant, LocalShapes.current.small)
                        .padding(LocalSpacing.current.large),
                    verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
                ) {
                    PriceRow("You'll receive", formatMoney(earnings.answererGrossPaise, currency), false, compact = true)
                    // The prefix in front of the formatted amount marks the charge as a deduction
                    // from the gross amount above.
                    PriceRow(
                        "Platform charge",
                        "\u2212 " + formatMoney(
                            if (reducedFee) earnings.graduatedPlatformChargePaise else earnings.probationPlatformChargePaise,
                            currency,
                        ),
                        false,
                        compact = true,
                    )
                    HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
                    PriceRow(
                        "You'll earn",
                        formatMoney(if (reducedFee) earnings.graduatedPayoutPaise else earnings.probationPayoutPaise, currency),
                        true,
                        compact = true,
                    )
                    val badgeValue = earnings.answersUntilGraduation
                    // The badge with the remaining answer count shows only while probation is
                    // still running and the count is known.
                    if (!reducedFee && badgeValue != null) {
                        Spacer(Modifier.height(2.dp))
                        Surface(
                            shape = LocalShapes.current.small,
                            color = MaterialTheme.colorScheme.secondaryContainer,
                        ) {
                            Text(badgeValue.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns "" when the text does not parse as an offset date-time, which makes details leave
     * the age out of the meta line.
     */
    private fun timeAgo(createdAt: String): String {
        val instant = runCatching { OffsetDateTime.parse(createdAt) }.getOrNull() ?: return ""
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        // ChronoUnit.between counts only whole minutes. A timestamp in the future gives a negative
        // value, which is clamped to 0 and shown as "now".
        var diff = ChronoUnit.MINUTES.between(instant, now)
        if (diff < 0) diff = 0
        // Integer division rounds each unit down: 59 minutes gives "59m ago", 125 gives "2h ago",
        // 1440 gives "1d ago" and 3000 gives "2d ago".
        return when {
            diff < 1        -> "now"
            diff < 60       -> "${diff}m ago"
            diff < 1440     -> "${diff / 60}h ago"
            else            -> "${diff / 1440}d ago"
        }
    }
}
