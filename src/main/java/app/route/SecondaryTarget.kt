package app.route

import kotlinx.serialization.Serializable

/**
 * The route that app.ask.ViewModelAction kind 3 navigates to. No screen of the graph is registered
 * for it and nothing in the app creates that action kind.
 */
@Serializable
object SecondaryTarget : AppRoute
