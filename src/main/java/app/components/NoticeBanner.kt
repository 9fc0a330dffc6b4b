@file:Suppress("UNCHECKED_CAST")

package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A notice: the icon and the text in the given colour on a faint surface of it. Its callers run it
 * in a compiled restart lambda, so it takes their composer (and their change and default flags,
 * which it does not need).
 */
fun NoticeBanner(
    @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    color: Color, text: String, modifier: Modifier, composer: Composer, icon: ImageVector,
) {
    val content: @Composable () -> Unit = {
        Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = color.copy(alpha = 0.12f)) {
            Row(
                Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, tint = color)
                Text(text, color = color, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
