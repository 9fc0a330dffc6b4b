package app.emoji

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the profile stats: the chat bubble built once by its first user, and the reputation star. */
object ProfileIcons {
    var chatBubbleOutline: ImageVector? = null

    fun reputation(): ImageVector = Icons.Outlined.StarOutline
}
