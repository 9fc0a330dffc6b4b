package app.ui.settings

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The app theme's text styles, readable as plain fields from Java. */
class AppThemeValues(typography: Typography) {
    @JvmField val bodyLarge: TextStyle = typography.bodyLarge
    @JvmField val bodySmall: TextStyle = typography.bodySmall
    @JvmField val labelLarge: TextStyle = typography.labelLarge
    @JvmField val labelMedium: TextStyle = typography.labelMedium
    @JvmField val labelSmall: TextStyle = typography.labelSmall
}
