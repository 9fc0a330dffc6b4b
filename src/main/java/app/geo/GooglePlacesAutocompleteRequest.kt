/*
 * Holds the input text and language code of an autocomplete query, serialized by a custom
 * serializer.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable(with = GooglePlacesAutocompleteRequestSerializer::class)
internal data class GooglePlacesAutocompleteRequest(
    val input: String,
    val languageCode: String = "en"
)
