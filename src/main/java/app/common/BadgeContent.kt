package app.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A badge's content (kind 1, the one the chat's request details use): its text in the badge's
 * color, small and padded, on the tinted surface the caller draws around it.
 */
class BadgeContent(val text: String, val color: Long, val kind: Int, val flags: Byte) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text,
                Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color(color.toULong()),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
