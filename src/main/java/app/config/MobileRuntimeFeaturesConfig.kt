/*
 * Serializable feature settings read from snake_case keys: a map provider name, supported
 * countries as strings, and country and language catalog entries, all required.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileRuntimeFeaturesConfig(
    @SerialName("map_provider")
    val mapProvider: String,
    @SerialName("supported_countries")
    val supportedCountries: List<String>,
    @SerialName("country_catalog")
    val countryCatalog: List<MobileCountryConfig>,
    @SerialName("supported_languages")
    val supportedLanguages: List<MobileLanguageConfig>,
)
