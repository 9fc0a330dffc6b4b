package app.geo

import app.lambda.LazyFactory
import kotlinx.serialization.Serializable

@Serializable
data class GoogleLegacyAutocompleteResponse(
    val predictions: List<GooglePlaceDetailsResult?> = emptyList(),
) {
    /**
     * Bit 0 of seen1 marks predictions as present. A value of 0 gives the empty list, and 1
     * requires a non-null argument.
     */
    constructor(seen1: Int, predictions: List<GooglePlaceDetailsResult?>?) : this(if (seen1 and 0b1 == 0) emptyList() else predictions!!)

    companion object {
        // Serializer for the predictions list, built on first use
        @JvmField
        val serializers: Array<Lazy<Any?>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, LazyFactory(7)))
    }
}
