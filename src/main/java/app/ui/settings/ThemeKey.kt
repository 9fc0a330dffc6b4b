package app.ui.settings

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf

/** Holds the composition local of the app theme's text styles; the app theme provides it. */
object ThemeKey {
    @JvmField
    val local = staticCompositionLocalOf { AppThemeValues(Typography()) }
}
