/*
 * Wraps caller content in a Material card that takes its shape from LocalAppShapes and its
 * container colour from the theme surface.
 */
package app.rewards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LocalAppShapes

/** The app's plain card: the theme's card shape on the surface colour, its content padded. */
@Composable
fun AppCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = modifier,
        shape = LocalAppShapes.current.card,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        // The padding sits on the inner Column, so the content is inset by 16dp while modifier
        // still applies to the card's outer bounds.
        androidx.compose.foundation.layout.Column(modifier = Modifier.padding(16.dp), content = content)
    }
}
