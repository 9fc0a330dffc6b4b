package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The password field's hide toggle, while the text is shown. */
object EyeOffIcons {
    @JvmStatic fun icon(): ImageVector = Icons.Filled.VisibilityOff
}
