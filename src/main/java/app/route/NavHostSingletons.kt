package app.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

/** Destination content shared by every nav host, built once. */
object NavHostSingletons {
    /** SseLoading: a progress indicator while the live event stream connects. */
    val sseLoadingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
