@file:OptIn(InternalComposeApi::class)

package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/** The app theme's values as the settings and onboarding screens read them from Java. */
object SettingsScreens {
    /** The theme's colors (AppColorsKey's local). */
    @JvmStatic
    fun colors(composer: Composer): AppColors = composer.consume(AppColorsKey.local)

    /** The theme's text styles (ThemeKey's local). */
    @JvmStatic
    fun typography(composer: Composer): AppThemeValues = composer.consume(ThemeKey.local)
}
