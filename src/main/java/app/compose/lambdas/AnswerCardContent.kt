/*
 * Builds the body of a question card inside a column: a header row with a round icon, two labels
 * and up to three optional pill badges, then a title clamped to three lines, a meta row with an
 * answer count, and a full-width answer button. Small private composables at the end of the file
 * supply the badge and button text. The same file also defines a modifier that sends a text
 * field's key events to Compose's internal key-input processor. The file-level suppression is what
 * lets that modifier reference those internal foundation types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.graphics.answersIcon
import app.ui.icons.headerIcon
import app.ui.theme.appShapes
import app.ui.theme.appSpacing
import app.ui.theme.metaIcon

/** Content of a question card placed inside ModernGlassCard. */
@Composable
fun ColumnScope.AnswerCardContent(
    title: String,
    badgeCount: Int?,
    isUnanswered: Boolean,
    showStatusBadge: Boolean,
    headerLabel: String,
    headerSubLabel: String,
    metaLabel: String,
    answerCount: Int,
    onAnswerClick: () -> Unit
) {
    // Spacing, colors and typography are read from the theme on each composition, so theme changes
    // restyle the whole card.
    val spacing = appSpacing()
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography

    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 32dp circle with a faint primary fill centers the 18dp header icon.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(colors.primary.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = headerIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.primary
            )
        }
        Column {
            Text(
                text = headerLabel,
                fontWeight = FontWeight.Bold,
                style = typography.labelLarge
            )
            Text(
                text = headerSubLabel,
                color = colors.onSurface.copy(alpha = 0.5f),
                style = typography.labelSmall
            )
        }
        // A weight of 1 makes this spacer take all leftover width, which pushes every badge after
        // it to the right edge of the row.
        Spacer(Modifier.weight(1f))

        // A null, zero or negative count hides the count badge. For example, 0 shows nothing and 3
        // shows a pill reading "3".
        if (badgeCount != null && badgeCount > 0) {
            // The integer passed to RoundedCornerShape is a corner percentage, and a value this
            // large makes the badge pill-shaped.
            Surface(
                shape = RoundedCornerShape(99),
                color = colors.tertiary.copy(alpha = 0.15f)
            ) {
                CountBadgeLabel(badgeCount)
            }
            Spacer(Modifier.width(spacing.small))
        }

        // The same flag also changes the button label further down, so an unanswered card shows
        // both the badge and the "Be the first to answer" text.
        if (isUnanswered) {
            // Orange accent shared by the badge background and its label
            val accent = Color(0xFFFF8F00)
            Surface(
                shape = RoundedCornerShape(99),
                color = accent.copy(alpha = 0.15f)
            ) {
                UnansweredBadgeLabel(accent)
            }
            Spacer(Modifier.width(spacing.small))
        }

        // The three badge flags are independent, so all three badges can show at once. Only the
        // first two add a trailing spacer, which leaves no gap after the last pill.
        if (showStatusBadge) {
            Surface(
                shape = RoundedCornerShape(99),
                color = colors.tertiary.copy(alpha = 0.1f)
            ) {
                StatusBadgeLabel()
            }
        }
    }

    Spacer(Modifier.height(spacing.large))
    // A long title is cut with an ellipsis after three lines. Letter spacing and line height
    // override the theme's titleMedium values.
    Text(
        text = title,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = typography.titleMedium.copy(letterSpacing = 0.sp, lineHeight = 22.sp)
    )
    Spacer(Modifier.height(spacing.large))

    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = metaIcon(),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = colors.primary.copy(alpha = 0.6f)
            )
            Spacer(Modifier.width(spacing.small))
            Text(
                text = metaLabel,
                color = colors.onSurface.copy(alpha = 0.6f),
                style = typography.labelSmall
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = answersIcon(),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = colors.onSurface.copy(alpha = 0.4f)
            )
            Spacer(Modifier.width(spacing.small))
            // Zero gives the placeholder text. Any other count, for example 5, is printed as "5
            // answers".
            Text(
                text = if (answerCount == 0) "No answers yet" else "$answerCount answers",
                color = colors.onSurface.copy(alpha = 0.6f),
                style = typography.labelSmall
            )
        }
    }

    Spacer(Modifier.height(spacing.large))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium)
    ) {
        val answerLabel = if (isUnanswered) "Be the first to answer" else "Answer"
        // The weight of 1 lets the button fill the row's full width. The click goes straight to
        // the caller's callback.
        OutlinedButton(
            onClick = onAnswerClick,
            modifier = Modifier.weight(1f),
            shape = appShapes().small,
            border = BorderStroke(1.dp, colors.primary.copy(alpha = 0.3f))
        ) {
            AnswerButtonLabel(answerLabel)
        }
    }
}

/** Routes key events of a text field to a key-input processor built from the field's state. */
internal fun Modifier.textFieldKeyEvents(
    state: LegacyTextFieldState,
    manager: TextFieldSelectionManager,
    value: TextFieldValue,
    editable: Boolean,
    singleLine: Boolean,
    offsetMapping: OffsetMapping,
    undoManager: UndoManager,
    onValueChange: (TextFieldValue) -> Unit,
    imeAction: Int
): Modifier = composed {
    // `remember` inside `composed` keeps one prepared-selection state and one dead-key combiner
    // per modified element across recompositions, so an accent key pressed in one event can still
    // combine with the next key. The processor below is rebuilt on every composition so that it
    // always sees the current value and flags.
    val preparedSelectionState = remember { TextPreparedSelectionState() }
    val keyCombiner = remember { DeadKeyCombiner() }
    val processor = TextFieldKeyInput(
        state,
        manager,
        value,
        editable,
        singleLine,
        preparedSelectionState,
        offsetMapping,
        undoManager,
        keyCombiner,
        onValueChange = onValueChange,
        imeAction = ImeAction(imeAction)
    )
    // The Boolean that process returns tells onKeyEvent whether the event was consumed, which
    // stops it from reaching other key handlers.
    Modifier.onKeyEvent { processor.process(it) }
}

/**
 * The three badge labels share the same 8dp by 2dp padding and small label style. Only their text
 * and color differ.
 */
@Composable
private fun CountBadgeLabel(count: Int) {
    Text(
        text = count.toString(),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.tertiary,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
private fun UnansweredBadgeLabel(accent: Color) {
    Text(
        text = "Unanswered",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = accent,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
private fun StatusBadgeLabel() {
    Text(
        text = "Open",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.tertiary,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
private fun AnswerButtonLabel(label: String) {
    Text(text = label, style = MaterialTheme.typography.labelLarge)
}
