/*
 * Declares the runtime feature set serialized through MobileRuntimeFeaturesDtoSerializer, with
 * defaults so absent fields become "google" or empty lists. The companion keeps one serializer
 * lambda per property, in declaration order, for internal lookup.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

@Serializable(with = MobileRuntimeFeaturesDtoSerializer::class)
data class MobileRuntimeFeaturesDto(
    val mapProvider: String = "google",
    val supportedCountries: List<String> = emptyList(),
    val countryCatalog: List<String> = emptyList(),
    val supportedLanguages: List<String> = emptyList(),
) {
    companion object {
        private val childSerializers = childSerializersOf(
            { serializer<String>() },
            { serializer<List<String>>() },
            { serializer<List<String>>() },
            { serializer<List<String>>() },
        )

        internal fun serializers() = childSerializers
    }
}
