/*
 * Copies ten text styles out of a Material Typography at construction. ThemeKey's local builds one
 * from a default Typography unless the theme provides another, and SettingsScreens.typography
 * reads it through a Composer.
 */
package app.ui.settings

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The app theme's text styles, readable as plain fields from Java. */
class AppThemeValues(typography: Typography) {
    /**
     * Each field holds the style read at construction, not a live view of the Typography.
     */
    @JvmField val headlineMedium: TextStyle = typography.headlineMedium
    @JvmField val headlineSmall: TextStyle = typography.headlineSmall
    @JvmField val titleLarge: TextStyle = typography.titleLarge
    @JvmField val titleMedium: TextStyle = typography.titleMedium
    @JvmField val bodyLarge: TextStyle = typography.bodyLarge
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall
    @JvmField val labelLarge: TextStyle = typography.labelLarge
    @JvmField val labelMedium: TextStyle = typography.labelMedium
    @JvmField val labelSmall: TextStyle = typography.labelSmall
}
