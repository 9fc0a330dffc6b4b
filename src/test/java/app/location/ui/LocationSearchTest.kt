/*
 * Exercises location search through GeocoderProvider. Each test points a provider URL in
 * ApiConstants at a freshly started StubBackend and selects the provider by name. It then takes
 * the resolver from searchProviderState and drives suggest or suggestLocations, followed by
 * resolveOrFallback on the pick. The URLs, the key and the selected provider are process-wide, so
 * the fields capture them when the class is constructed. tearDown restores them and clears the
 * selection with null, so later tests do not inherit the provider or URL used here.
 */
package app.location.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.config.ApiConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The location picker's search through the selected provider, against the stand-in places provider. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchTest {
    private val backend = StubBackend()
    private val saved = ApiConstants.NOMINATIM_URL
    /**
     * The Google URL and key are saved together as a Pair and restored from its first and second.
     */
    private val savedGoogle = ApiConstants.GOOGLE_PLACES_URL to ApiConstants.GOOGLE_API_KEY

    @After
    fun tearDown() {
        backend.stop()
        ApiConstants.NOMINATIM_URL = saved
        ApiConstants.GOOGLE_PLACES_URL = savedGoogle.first
        ApiConstants.GOOGLE_API_KEY = savedGoogle.second
        // Passing null resets the provider selection, so the next test starts from the default
        // provider.
        GeocoderProvider.setSearchProvider(null)
    }

    @Test
    fun searchClaimsARequestIdAndAPickedSuggestionBecomesALocation() = runBlocking {
        ApiConstants.NOMINATIM_URL = backend.start()
        GeocoderProvider.setSearchProvider("nominatim")
        val resolver = GeocoderProvider.searchProviderState.value.location
        val counter = mutableIntStateOf(0)
        val loading = mutableStateOf(false)
        // The error starts non-null so that the assertion below shows a successful search clears
        // an earlier failure.
        val error = mutableStateOf<String?>("earlier failure")

        val (requestId, result) = suggestLocations(resolver, counter, loading, error, "bandra")
        // With the counter starting at 0, the first search claims id 1 and leaves the counter at
        // 1, and loading is false again once the call returns.
        assertEquals(1, requestId)
        assertEquals(1, counter.intValue)
        assertFalse(loading.value)
        assertNull(error.value)
        val suggestion = result.getOrThrow().single()
        assertTrue(suggestion.label, suggestion.label.startsWith("Bandra West"))

        // The !! makes a null resolution fail the test here rather than at the coordinate checks.
        val picked = resolver.resolveOrFallback(suggestion)!!
        assertEquals(19.0596, picked.latitude, 1e-6)
        assertEquals(72.8295, picked.longitude, 1e-6)
    }

    @Test
    fun googleProviderAsksOnlyWithAKeyAndResolvesAPickThroughPlaceDetails() = runBlocking {
        ApiConstants.GOOGLE_PLACES_URL = backend.start()
        ApiConstants.GOOGLE_API_KEY = ""
        // The padded, capitalised name still selects the Google resolver, as the providerRef check
        // below confirms.
        GeocoderProvider.setSearchProvider(" Google ")
        val resolver = GeocoderProvider.searchProviderState.value.location
        // With an empty key, suggest yields an empty list.
        assertTrue(resolver.suggest("bandra", 5).isEmpty())

        ApiConstants.GOOGLE_API_KEY = "test-key"
        val suggestion = resolver.suggest("bandra", 5).single()
        assertEquals("place-bandra", suggestion.providerRef)
        // resolveOrFallback turns the picked suggestion, identified by its providerRef, into
        // coordinates that are compared to within 1e-6.
        val picked = resolver.resolveOrFallback(suggestion)!!
        assertEquals(19.0596, picked.latitude, 1e-6)
        assertEquals(72.8295, picked.longitude, 1e-6)
    }
}
