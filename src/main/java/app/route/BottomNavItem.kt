package app.route

import vector.VectorPath

/**
 * Label, route and icon for one bottom navigation entry.
 */
internal data class BottomNavItem(
    val label: String,
    val route: AppRoute,
    val icon: VectorPath
)
