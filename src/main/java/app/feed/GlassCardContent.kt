/*
 * Builds the body of a live question card as a composable lambda for a ColumnScope, which the
 * caller runs inside its own card container. The lambda lays out four stacked rows: a header with
 * a pulsing dot, the LIVE label, the time and an optional distance, plus an optional count badge;
 * the question text; up to three tags beside a status pill; and Answer and Skip buttons. All
 * colours and texts except the fixed red and labels come from the caller. The pulse opacity
 * arrives as a State and is read inside the lambda, so changes to it recompose the card.
 */
package app.feed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network.QuestionInboxItemDto
import app.ui.theme.LocalShapes
import app.ui.theme.LocalSpacing

internal object GlassCardContent {

    /**
     * Nothing is drawn when this is called; it returns the content lambda. The inner Column
     * applies the theme's medium spacing between the rows.
     */
    fun liveCard(
        card: QuestionInboxItemDto,
        countBackground: Color,
        countBorderColor: Color,
        timeText: String,
        pulseAlpha: State<Float>,
        countTextColor: Color,
        pillColor: Color,
        pillText: String,
        pillTextColor: Color,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ): @Composable ColumnScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)) {
            // SpaceBetween pushes the live, time and distance group to the start and the count
            // badge to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Live dot whose opacity follows the pulse animation
                    Box(
                        Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(Color(0xFFE53935).copy(alpha = pulseAlpha.value))
                    )
                    Text(
                        "LIVE",
                        color = Color(0xFFE53935),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Text(
                        "\u00b7 " + timeText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // Reading the property into a local lets the null check smart-cast it for the
                    // arithmetic below.
                    val distance = card.distanceKm
                    if (distance != null) {
                        // Under 1 km the distance is shown in whole metres, truncated by toInt:
                        // 0.4567 gives "456m away" and 0.9999 gives "999m away". From 1.0 upward
                        // it shows one decimal in kilometres: 2.34 gives "2.3km away".
                        val distanceText = if (distance < 1.0) {
                            "\u00b7 " + (distance * 1000).toInt() + "m away"
                        } else {
                            "\u00b7 " + String.format("%.1f", distance) + "km away"
                        }
                        Text(
                            distanceText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }

                val count = card.count
                // The badge appears only for a positive count. A null or zero count shows no
                // badge, and the header keeps only its left group.
                if (count != null && count > 0) {
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = countBackground,
                        border = BorderStroke(1.dp, countBorderColor),
                    ) {
                        Text(count.toString(), color = countTextColor, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }

            // The question text is capped at two lines, so long questions do not stretch the card.
            Text(
                card.text,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Only the first three tags are shown, in list order. An empty list leaves
                    // this group empty while the pill still sits at the far end.
                    card.tags.take(3).forEach { tag ->
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = MaterialTheme.colorScheme.primaryContainer,
                        ) {
                            Text(tag)
                        }
                    }
                }
                // The pill's colour, text and text colour all come from the caller, so the card
                // does not decide any status here.
                Surface(shape = RoundedCornerShape(4.dp), color = pillColor) {
                    Text(pillText, color = pillTextColor)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets Answer take all the width that Skip, sized to its own content,
                // leaves free.
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier.weight(1f),
                    shape = LocalShapes.current.medium,
                ) {
                    Text("Answer")
                }
                OutlinedButton(onClick = onSecondaryClick) {
                    Text("Skip")
                }
            }
        }
    }
}
