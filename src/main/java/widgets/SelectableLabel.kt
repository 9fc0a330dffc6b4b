/*
 * Chooses one colour from the selected flag and gives it to both the icon tint and the label text,
 * so the pair always changes colour together; the column centres them on both axes inside whatever
 * tile hosts it.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A support tile's content: a 24dp icon above its label, on primary when selected, in primary otherwise. */
@Composable
fun SelectableLabel(icon: ImageVector, selected: Boolean, label: String, kind: Int) {
    val color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        // No content description, so the icon is treated as decorative and the label below carries
        // the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
        // Centred text keeps a label that wraps onto two lines aligned under the icon.
        Text(label, color = color, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center)
    }
}
