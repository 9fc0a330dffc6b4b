/*
 * Maps a provider name to a factory for the LocationState that location search uses. It publishes
 * the chosen state through Compose state, so composables reading searchProviderState recompose
 * when it changes.
 */
package app.location.ui

import androidx.compose.runtime.mutableStateOf

import app.location2.DirectoryLocation
import app.location2.PathLocation
import app.location2.RootLocation

import java.util.Locale

object GeocoderProvider {

    /**
     * Several names share one factory; keys are lowercase because setSearchProvider lowercases its
     * input before lookup.
     */
    val providers = mapOf<String, () -> LocationState>(
        "nominatim" to { PathLocation.INSTANCE },
        "google" to { RootLocation.INSTANCE },
        "google_old" to { RootLocation.INSTANCE },
        "google_new" to { RootLocation.INSTANCE },
        "krutrim" to { DirectoryLocation.INSTANCE }
    )

    val searchProviderState = mutableStateOf<LocationState>(
        PathLocation.INSTANCE
    )

    fun setSearchProvider(provider: String?) {
        val normalizedProvider = provider
            ?.trim()
            ?.lowercase(Locale.ROOT)
            .orEmpty()

        // " Google " normalizes to "google" and matches; null, blank or unknown names fall back to
        // the nominatim entry.
        val selectedFactory = providers[normalizedProvider]
            ?: providers["nominatim"]!!

        searchProviderState.value = selectedFactory()
    }
}
