package app.ui.settings

import androidx.compose.material3.ColorScheme

/**
 * The app theme's color roles as packed color values, readable as plain fields from Java. Built
 * from the Material color scheme the theme shows.
 */
class AppColors(scheme: ColorScheme) {
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val onPrimary = scheme.onPrimary.value.toLong()
    @JvmField val onPrimaryContainer = scheme.onPrimaryContainer.value.toLong()
    @JvmField val secondaryContainer = scheme.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = scheme.onSecondaryContainer.value.toLong()
    @JvmField val tertiary = scheme.tertiary.value.toLong()
    @JvmField val background = scheme.background.value.toLong()
    @JvmField val onBackground = scheme.onBackground.value.toLong()
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
    @JvmField val error = scheme.error.value.toLong()
    @JvmField val onError = scheme.onError.value.toLong()
    @JvmField val onErrorContainer = scheme.onErrorContainer.value.toLong()
    @JvmField val errorContainer = scheme.errorContainer.value.toLong()
    @JvmField val outline = scheme.outline.value.toLong()
    /** The theme's accent: its primary colour. */
    @JvmField val accent = scheme.primary.value.toLong()
}
