package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** The password field's show toggle, while the text is hidden. */
object EyeIcons {
    @JvmStatic fun icon(): ImageVector = Icons.Filled.Visibility
}
