package app.route

/**
 * Parent of the navigation routes of this package. The start routes are named through the
 * companion as well (AppRoute.Login ...), the form the startup code uses.
 */
interface AppRoute {
    companion object {
        val Login: AppRoute get() = app.route.Login.INSTANCE
        val Home: AppRoute get() = app.route.Home.INSTANCE
        val ProfileSetup: AppRoute get() = app.route.ProfileSetup.INSTANCE
        val TagSelection: AppRoute get() = app.route.TagSelection.INSTANCE
    }
}
