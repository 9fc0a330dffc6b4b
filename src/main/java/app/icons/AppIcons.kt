package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the app's rows and buttons share. */
object AppIcons {
    /** Beside a button's chat label. */
    @JvmStatic fun chat(): ImageVector = Icons.AutoMirrored.Filled.Chat

    /** The low-balance wallet notice. */
    @JvmStatic fun walletIcon(): ImageVector = Icons.Filled.AccountBalanceWallet

    /** After a label that leads somewhere, in the label's colour. */
    @JvmStatic fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward

    /** The standard sort option (the highest-pay one has its own). */
    @JvmStatic fun standardIcon(): ImageVector = Icons.AutoMirrored.Filled.Sort
}
