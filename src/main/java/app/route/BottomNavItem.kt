/*
 * Bottom bar entry pairing a label and icon with a route.
 */
package app.route

import androidx.compose.ui.graphics.vector.ImageVector

internal data class BottomNavItem(
    val label: String,
    val route: AppRoute,
    val icon: ImageVector
)
