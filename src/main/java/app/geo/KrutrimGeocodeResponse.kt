/*
 * Holds the geocoding results list, defaulting to empty when the key is absent. The companion
 * keeps the list serializer used by KrutrimGeocodeResponseSerializer.
 */
package app.geo

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Serializable

@Serializable(with = KrutrimGeocodeResponseSerializer::class)
data class KrutrimGeocodeResponse(
    val geocodingResults: List<KrutrimGeocodeItem?> = emptyList(),
) {
    /**
     * Bit 0 of seen1 marks whether geocodingResults was read. A set bit with a null list throws
     * NullPointerException.
     */
    constructor(seen1: Int, geocodingResults: List<KrutrimGeocodeItem?>?) : this(if (seen1 and 0b1 == 0) emptyList() else geocodingResults!!)

    companion object {
        // Serializer for the results list, built on first use
        @JvmField
        val serializers: Array<Lazy<Any?>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, { ListSerializer(KrutrimGeocodeItem.serializer().nullable) }))
    }
}
