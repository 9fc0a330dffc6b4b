/*
 * Holds the predictions from an autocomplete response, using an empty list when the key is absent.
 * Its companion supplies the list serializer that GoogleLegacyAutocompleteResponseSerializer
 * reads.
 */
package app.geo

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Serializable

@Serializable(with = GoogleLegacyAutocompleteResponseSerializer::class)
data class GoogleLegacyAutocompleteResponse(
    val predictions: List<GoogleLegacyPrediction?> = emptyList(),
) {
    /**
     * Bit 0 of seen1 records whether predictions was present. When that bit is set and the list is
     * null, this throws NullPointerException.
     */
    constructor(seen1: Int, predictions: List<GoogleLegacyPrediction?>?) : this(if (seen1 and 0b1 == 0) emptyList() else predictions!!)

    companion object {
        // Serializer for the predictions list, built on first use
        @JvmField
        val serializers: Array<Lazy<Any?>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, { ListSerializer(GoogleLegacyPrediction.serializer().nullable) }))
    }
}
