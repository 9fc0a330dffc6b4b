/*
 * Renders one media-picker tile in a lazy list, choosing a photo or video tile by kind and binding
 * its click to a pick action built on the result launcher.
 */
package app.support

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.outlined.VideoCall
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.PickMediaAction

class MediaOptionItem(
    val handler: ManagedActivityResultLauncher<String, Uri?>,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only 0 gives the photo tile; any other kind gives video.
        when (kind) {
            0 -> {
                val photoIcon = Icons.Outlined.AddAPhoto
                // Keyed on handler: recompositions reuse the action, and a new launcher rebuilds
                // it.
                val action = remember(handler) { PickMediaAction(handler, 6) }
                drawLabeledIcon(photoIcon, "Photo", action as () -> Unit)
            }
            else -> {
                val videoIcon = Icons.Outlined.VideoCall
                val action = remember(handler) { PickMediaAction(handler, 7) }
                drawLabeledIcon(videoIcon, "Video", action as () -> Unit)
            }
        }
    }
}
