/*
 * Decodes an autocomplete reply; a missing suggestions field decodes as an empty list.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable
internal data class GooglePlacesAutocompleteResponse(
    val suggestions: List<GooglePlacesSuggestion> = emptyList()
)
