package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the settings rows. */
object SettingsIcons {
    /** The language row. */
    @JvmStatic fun language(): ImageVector = Icons.Filled.Language
}
