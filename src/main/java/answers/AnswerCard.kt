/*
 * Renders one candidate answer as a card: a column with a report button, an avatar, the name,
 * badges, a star rating, the distance and tier, a preview and a button, with swipe feedback and an
 * action panel layered on top. The caller supplies swipe progress for each side, and the card
 * turns it into a tint, a rotated stamp and its fade. The highlighted flag slides the action panel
 * in and out. Click callbacks are passed through unchanged to the helper composables and buttons,
 * so the card itself holds no state.
 */
package answers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.network.QuestionCandidateDto
import app.ui.AppTheme
import app.ui.LocalElevations
import app.ui.LocalSpacing
import java.util.Locale

@Composable
fun AnswerCard(
    leftSwipeProgress: Float,
    rightSwipeProgress: Float,
    highlighted: Boolean,
    tintColor: Color,
    candidate: QuestionCandidateDto,
    textColor: Color,
    onViewFullAnswer: () -> Unit,
    onAction: () -> Unit,
    accentColor: Color,
    onItemClick: (Int) -> Unit,
    onReport: () -> Unit,
) {
    // Box draws its children in order, so the content column is drawn first and the swipe tint,
    // the stamps and the action panel drawn after it cover it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(LocalSpacing.current.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The report button sits at the right end of a full-width row, and its fixed 32dp
            // height keeps it from taking a full button's space.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(
                    onClick = onReport,
                    modifier = Modifier.height(32.dp),
                    contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                ) {
                    Text(text = "Report")
                }
            }

            Box(
                modifier = Modifier.size(80.dp).background(tintColor.copy(alpha = 0.1f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Person,
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                    tint = tintColor,
                )
            }
            Spacer(modifier = Modifier.height(LocalSpacing.current.medium))

            val displayName = candidate.displayName
            // A name that is empty or only whitespace falls back to a fixed label.
            Text(
                text = if (displayName.isBlank()) "Anonymous Helper" else displayName,
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )

            if (candidate.isAi) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "🤖 AI-generated answer",
                    color = Color(0xFFFF8F00),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A free card shows a chip in place of the reputation band. Otherwise the band line
            // appears only when labelForKey knows the key, so a null or unknown band shows
            // nothing.
            if (candidate.isFreeCard) {
                Spacer(modifier = Modifier.height(4.dp))
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.secondaryContainer,
                ) {
                    Text(text = "Free")
                }
            } else {
                val bandLabel = labelForKey(candidate.reputationBand)
                if (bandLabel != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = bandLabel,
                        color = textColor.copy(alpha = 0.55f),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            Spacer(modifier = Modifier.height(LocalSpacing.current.small))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Whole stars are filled, and the next star is drawn at half alpha when the
                // fraction is at least 0.5. Example: 3.6 gives whole 3 and hasHalf true, so stars
                // 0–2 are full, star 3 is half and star 4 is grey; 3.4 gives three full stars and
                // two grey ones. A rating of 5 or more fills all five.
                val rating = candidate.rating
                val whole = rating.toInt()
                val hasHalf = rating - whole >= 0.5f
                for (i in 0 until 5) {
                    val starColor = when {
                        i < whole -> Color(0xFFFFB800)
                        i == whole && hasHalf -> Color(0xFFFFB800).copy(alpha = 0.5f)
                        else -> Color(0xFFD0D0D0)
                    }
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = starColor,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Locale.US keeps a dot as the decimal separator whatever the device locale, and
                // one fractional digit is shown, e.g. 4 becomes "4.0".
                Text(
                    text = String.format(Locale.US, "%.1f", rating),
                    color = textColor.copy(alpha = 0.72f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Uses the same one-decimal, dot-separated format, e.g. 12 becomes "12.0 km away".
                Text(
                    text = String.format(Locale.US, "%.1f", candidate.distanceKm) + " km away",
                    color = tintColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodySmall,
                )

                // Only the tiers "expert" and "new" get a chip; any other value, null included,
                // shows none.
                val tierLabel = when (candidate.answererTier) {
                    "expert" -> "Expert"
                    "new" -> "New"
                    else -> null
                }
                if (tierLabel != null) {
                    Spacer(modifier = Modifier.width(12.dp))
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.tertiaryContainer,
                    ) {
                        Text(text = tierLabel)
                    }
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.spacing.large))
            // weight(1f) gives the preview all the height left after the fixed-size items, so the
            // button below stays at the bottom of the column.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = AppTheme.shapes.medium,
                    color = accentColor,
                ) {
                    // The preview fills this surface and reports taps through onItemClick.
                    AnswerPreview(onItemClick, candidate, textColor)
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.large))

            Button(
                onClick = onViewFullAnswer,
                modifier = Modifier.fillMaxWidth().height(60.dp),
                shape = AppTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(containerColor = tintColor),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = LocalElevations.current.button),
            ) {
                Text(text = "View full answer")
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        }

        // Tint the whole card while it is being swiped to either side
        val overlayColor = when {
            // The left side is checked first, so it wins if both progresses are positive. Alpha
            // peaks at 0.2 at full progress, e.g. progress 0.5 gives alpha 0.1.
            leftSwipeProgress > 0f -> Color.Red.copy(alpha = 0.2f * leftSwipeProgress)
            rightSwipeProgress > 0f -> Color(0xFF2E7D32).copy(alpha = 0.2f * rightSwipeProgress)
            else -> Color.Transparent
        }
        // With no swipe on either side, the overlay box is not composed at all.
        if (overlayColor != Color.Transparent) {
            Box(modifier = Modifier.fillMaxSize().background(overlayColor))
        }

        // The skip stamp is pinned top-left and tilted by -20 degrees. Its border alpha equals the
        // progress, so it fades in with the swipe.
        if (leftSwipeProgress > 0f) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 24.dp, top = 48.dp)
                    .rotate(-20f),
            ) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Transparent,
                    border = BorderStroke(3.dp, Color.Red.copy(alpha = leftSwipeProgress)),
                ) {
                    SwipeStamp(isRight = false, progress = leftSwipeProgress)
                }
            }
        }
        // This mirrors the left stamp: it is pinned top-right, tilted by +20 degrees, and its
        // border alpha follows the right progress.
        if (rightSwipeProgress > 0f) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 48.dp, end = 24.dp)
                    .rotate(20f),
            ) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Transparent,
                    border = BorderStroke(3.dp, Color(0xFF2E7D32).copy(alpha = rightSwipeProgress)),
                ) {
                    SwipeStamp(isRight = true, progress = rightSwipeProgress)
                }
            }
        }

        // The panel enters from one full height below, fading in, and leaves the same way.
        // Declared last, it covers the content, the tint and the stamps.
        AnimatedVisibility(
            visible = highlighted,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it }),
        ) {
            AnswerActionsOverlay(candidate, onViewFullAnswer, onAction)
        }
    }
}

/** The answer's preview text; a tap on it reports the preview's index (a card holds one: 0). */
@Composable
private fun AnswerPreview(onItemClick: (Int) -> Unit, candidate: QuestionCandidateDto, textColor: Color) {
    // clickable comes before padding, so the padding area also takes taps. The index passed is
    // always 0.
    Box(
        modifier = Modifier.fillMaxSize().clickable { onItemClick(0) }.padding(LocalSpacing.current.medium),
    ) {
        Text(
            text = candidate.answerPreview,
            color = textColor.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The word stamped on a card swiped to one side, fading in with the swipe. */
@Composable
private fun SwipeStamp(isRight: Boolean, progress: Float) {
    Text(
        text = if (isRight) "SELECT" else "SKIP",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        color = (if (isRight) Color(0xFF2E7D32) else Color.Red).copy(alpha = progress),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
}

/** Panel over a highlighted card: the whole preview and the card's two actions. */
@Composable
private fun AnswerActionsOverlay(candidate: QuestionCandidateDto, onViewFullAnswer: () -> Unit, onAction: () -> Unit) {
    // The surface at 95% alpha mostly hides the card behind it, and the content is aligned to the
    // bottom.
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface.copy(alpha = 0.95f)),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.large),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        ) {
            Text(text = candidate.answerPreview, style = MaterialTheme.typography.bodyMedium)
            // Select calls onAction, while the text button below reuses the same full-answer
            // callback as the card's main button.
            Button(onClick = onAction, modifier = Modifier.fillMaxWidth(), shape = AppTheme.shapes.medium) {
                Text(text = "Select")
            }
            TextButton(onClick = onViewFullAnswer, modifier = Modifier.fillMaxWidth()) {
                Text(text = "View full answer")
            }
        }
    }
}
