package app.location.ui

import androidx.compose.runtime.mutableStateOf

import app.location2.PathLocation

import java.util.Locale

import org.telnelia.get_info.BuildConfig

object GeocoderProvider {

    /**
     * Factories, so every selection builds a new resolver instance.
     */
    val providers = mapOf<String, () -> PlaceResolver>(
        "nominatim" to { NominatimLocation() },
        "google" to { GoogleMapsLocation(BuildConfig.GOOGLE_API_KEY) },
        "google_old" to { GoogleLocation(BuildConfig.GOOGLE_API_KEY_OLD) },
        "google_new" to { GoogleLocation(BuildConfig.GOOGLE_API_KEY_NEW) },
        "krutrim" to { KrutrimLocation() }
    )

    /**
     * PathLocation stays the resolver until setSearchProvider is first called.
     */
    val searchProviderState = mutableStateOf<PlaceResolver>(
        PathLocation
    )

    fun setSearchProvider(provider: String?) {
        val normalizedProvider = provider
            ?.trim()
            ?.lowercase(Locale.ROOT)
            .orEmpty()

        // Null, blank or unknown names fall back to "nominatim"; " Google " is trimmed and
        // lowercased and selects "google".
        val selectedFactory = providers[normalizedProvider]
            ?: providers["nominatim"]!!

        searchProviderState.value = selectedFactory()
    }
}
