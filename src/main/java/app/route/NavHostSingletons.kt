package app.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screen.PlaceholderScreen

/** Destination content shared by every nav host, built once. */
object NavHostSingletons {
    /** SseLoading: the placeholder screen while the live event stream connects. */
    val sseLoadingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PlaceholderScreen()
    }
}
