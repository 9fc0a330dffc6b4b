package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.settings.AppColorsKey

/** The app theme's colors (AppColorsKey.local) as Compose colors, for Kotlin callers. */
object LocalAppColors {
    val current: AppColorValues
        @Composable @ReadOnlyComposable get() = AppColorValues(Color(AppColorsKey.local.current.accent.toULong()))
}

class AppColorValues(val accent: Color)
