package app.route

/** What the home scaffold opens with: the route that startup chose. */
class CategoryMap(val startRoute: AppRoute)
