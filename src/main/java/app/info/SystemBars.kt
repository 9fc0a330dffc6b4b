package app.info

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

/** Dark system bar icons on the light theme, light icons on the dark theme. */
fun systemBarsAction(view: View, useDark: Boolean) {
    val window = (view.context as? Activity)?.window ?: return
    WindowCompat.getInsetsController(window, view).apply {
        isAppearanceLightStatusBars = !useDark
        isAppearanceLightNavigationBars = !useDark
    }
}
