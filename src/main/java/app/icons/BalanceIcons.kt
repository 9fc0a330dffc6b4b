package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the coin balance card. */
object BalanceIcons {
    /** The coin badge in the card's ring. */
    @JvmStatic fun badge(): ImageVector = Icons.Filled.MonetizationOn
}
