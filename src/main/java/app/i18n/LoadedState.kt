package app.i18n

import app.state.LoadState

data class LoadedState(
    val language: String,
    val routes: Map<String, String>,
    val namespaces: Map<String, Map<String, String>>,
) : LoadState() {
    /**
     * Prints as "Loaded(...)", not the default "LoadedState(...)" data class name.
     */
    override fun toString(): String =
        "Loaded(language=$language, routes=$routes, namespaces=$namespaces)"
}
