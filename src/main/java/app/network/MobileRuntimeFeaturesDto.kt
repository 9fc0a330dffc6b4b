package app.network

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to "google" and empty lists.
 */
@Serializable
data class MobileRuntimeFeaturesDto(
    val mapProvider: String = "google",
    val supportedCountries: List<String> = emptyList(),
    val countryCatalog: List<String> = emptyList(),
    val supportedLanguages: List<String> = emptyList(),
) {
    companion object {
        private val childSerializers = childSerializersOf(4) { serializer() }

        internal fun serializers() = childSerializers
    }
}
