package app.ui.settings

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/** Holds the composition local of the app theme's colors; the app theme provides it. */
object AppColorsKey {
    @JvmField
    val local = staticCompositionLocalOf { AppColors(lightColorScheme()) }
}
