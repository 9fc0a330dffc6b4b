/*
 * A StartupState meaning startup finished, carrying the destination route.
 */
package app.startup

import app.route.AppRoute

data class Ready(val route: AppRoute) : StartupState()
