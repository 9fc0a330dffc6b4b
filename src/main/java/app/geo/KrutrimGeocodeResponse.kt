package app.geo

import app.lambda.LazyFactory
import app.ui.ColorProvider
import kotlinx.serialization.Serializable

@Serializable
data class KrutrimGeocodeResponse(
    val geocodingResults: List<ColorProvider?> = emptyList(),
) {
    /**
     * Bit 0 of seen1 marks geocodingResults as present. A value of 0 gives the empty list, and 1
     * uses the argument, which then must be non-null.
     */
    constructor(seen1: Int, geocodingResults: List<ColorProvider?>?) : this(if (seen1 and 0b1 == 0) emptyList() else geocodingResults!!)

    companion object {
        // Serializer for the results list, built on first use
        @JvmField
        val serializers: Array<Lazy<Any?>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, LazyFactory(9)))
    }
}
