package app.dispatch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The titles and back icons of AppScreenContent's first and second top bars (pieces 2 with 1, and 3
 * with 4): the wallet's and the notifications list's, the screens beside them in that file.
 */
object TopBarLambdas {
    @JvmField
    val walletTitle: @Composable () -> Unit = { Text("Wallet") }

    @JvmField
    val walletNavigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    @JvmField
    val notificationsTitle: @Composable () -> Unit = { Text("Notifications") }

    @JvmField
    val notificationsNavigationIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
}
