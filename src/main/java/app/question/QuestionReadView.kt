/*
 * Wraps the caller's content in a clickable card with 16dp inner padding. The card only forwards
 * the tap to onClick, so the caller owns the expanded state and chooses what content to show.
 */
package app.question

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The question being answered, as a card that [onClick] expands or folds. */
@Composable
fun QuestionReadView(modifier: Modifier, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp), content = content)
    }
}
