package app.info

import androidx.compose.runtime.mutableStateOf

/** The theme's in-app dark mode override: null follows the stored theme setting. */
object AnswerDtoSerializer {
    val darkThemeOverride = mutableStateOf<Boolean?>(null)
}
