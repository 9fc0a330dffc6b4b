/*
 * Turns a horizontal drag offset into left and right swipe progress and hands it, with theme
 * colors and callbacks, to AnswerCard inside a themed Card. It also maps reputation band keys and
 * numeric levels to display labels. labelForLevel goes through labelForKey, so both share the same
 * text.
 */
@file:JvmName("ProfessionalBadges")

package answers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.network.QuestionCandidateDto
import app.ui.LocalAppShapes
import app.ui.LocalElevations
import app.ui.LocalSpacing

@Composable
fun CandidateCard(
    candidate: QuestionCandidateDto,
    modifier: Modifier = Modifier,
    offsetX: Float,
    highlighted: Boolean,
    onViewFullAnswer: () -> Unit,
    onAction: () -> Unit,
    onReport: () -> Unit,
    onItemClick: (Int) -> Unit,
) {
    // Swipe progress starts after a 60dp dead zone and reaches 1 over the next 100dp
    val density = LocalDensity.current
    // Threshold and range are set in dp and converted with the current density, so the feel is the
    // same across screens.
    val threshold = with(density) { 60.dp.toPx() }
    val range = with(density) { 100.dp.toPx() }
    // Example at density 2: threshold 120px and range 200px. An offsetX of -220 gives
    // (220-120)/200 = 0.5, -400 gives 1.4 clamped to 1, and -100 gives 0. An offset has one sign,
    // so at most one side is nonzero.
    val leftSwipeProgress =
        if (offsetX < -threshold) ((-offsetX - threshold) / range).coerceIn(0f, 1f) else 0f
    val rightSwipeProgress =
        if (offsetX > threshold) ((offsetX - threshold) / range).coerceIn(0f, 1f) else 0f

    val colorScheme = MaterialTheme.colorScheme
    Card(
        modifier = modifier.fillMaxSize().padding(vertical = LocalSpacing.current.medium),
        shape = LocalAppShapes.current.card,
        colors = CardDefaults.cardColors(containerColor = colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = LocalElevations.current.card),
    ) {
        AnswerCard(
            leftSwipeProgress = leftSwipeProgress,
            rightSwipeProgress = rightSwipeProgress,
            highlighted = highlighted,
            tintColor = colorScheme.primary,
            candidate = candidate,
            textColor = colorScheme.onSurface,
            onViewFullAnswer = onViewFullAnswer,
            onAction = onAction,
            accentColor = colorScheme.surfaceVariant.copy(alpha = 0.45f),
            onItemClick = onItemClick,
            onReport = onReport,
        )
    }
}

/**
 * A null or unrecognized key gives null, which AnswerCard treats as no band line.
 */
fun labelForKey(key: String?): String? = when (key) {
    "new_professional" -> "New Professional"
    "verified_professional" -> "Verified Professional"
    "skilled_professional" -> "Skilled Professional"
    "senior_professional" -> "Senior Professional"
    "top_professional" -> "Top Professional"
    else -> null
}

/**
 * Levels 0–4 map in order to the five keys; null or any other level gives null.
 */
fun labelForLevel(level: Int?): String? = when (level) {
    0 -> labelForKey("new_professional")
    1 -> labelForKey("verified_professional")
    2 -> labelForKey("skilled_professional")
    3 -> labelForKey("senior_professional")
    4 -> labelForKey("top_professional")
    else -> null
}
