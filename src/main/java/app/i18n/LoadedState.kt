/*
 * Holds a successful load's language, nested route string maps and per-namespace JSON objects as a
 * LoadState.
 */
package app.i18n

import app.state.LoadState
import kotlinx.serialization.json.JsonObject

data class LoadedState(
    val language: String,
    val routes: Map<String, Map<String, String>>,
    val namespaces: Map<String, JsonObject>,
) : LoadState() {
    /**
     * Replaces the data-class default name LoadedState with the shorter label Loaded.
     */
    override fun toString(): String =
        "Loaded(language=$language, routes=$routes, namespaces=$namespaces)"
}
