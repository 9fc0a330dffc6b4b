/*
 * Holds one place suggestion: a label with optional coordinates and reference.
 */
package app.location.ui

data class MapSuggestion(
    val label: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val providerRef: String? = null,
)
