/*
 * Checks StartupReadinessChecker against a StubBackend whose base URL serves as both the backend
 * and the Nominatim map service. One test probes every dependency while the backend runs and again
 * after it stops. It also probes single ServiceDependency values under each ReadinessPolicy. The
 * other test checks which map provider GeocoderProvider picks from a provider name. tearDown
 * resets both global URLs and the provider, because all three are process-wide.
 */
package app.startup

import app.config.ApiConstants
import app.location.ui.GeocoderProvider
import app.location2.DirectoryLocation
import app.location2.PathLocation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The start's readiness probe: the backend must answer 2xx, the chosen map service only answer at all. */
@RunWith(RobolectricTestRunner::class)
class StartupReadinessTest {
    private val backend = StubBackend()
    /**
     * Index 0 holds BASE_URL and index 1 holds NOMINATIM_URL, matching how tearDown restores them.
     */
    private val saved = listOf(ApiConstants.BASE_URL, ApiConstants.NOMINATIM_URL)

    @After
    fun tearDown() {
        backend.stop()
        ApiConstants.BASE_URL = saved[0]
        ApiConstants.NOMINATIM_URL = saved[1]
        GeocoderProvider.setSearchProvider(null)
    }

    @Test
    fun probesTheBackendAndTheSelectedMapService() = runBlocking {
        val base = backend.start()
        // Both URLs get a trailing slash, yet the map service target is expected to equal base
        // without it.
        ApiConstants.BASE_URL = "$base/"
        ApiConstants.NOMINATIM_URL = "$base/"
        // Surrounding spaces and capitalisation are part of the input; the READY result and the
        // map URL assertion show it still resolves to Nominatim.
        GeocoderProvider.setSearchProvider(" Nominatim ")

        val up = StartupReadinessChecker.probeAllDependencies()
        assertEquals(SplashReadinessPhase.READY, up.phase)
        assertTrue(up.statuses.all { it.isReady })
        assertEquals(base, StartupReadinessChecker.targets.single { it.name == "Map service" }.url)

        // Any HTTP answer counts for a reachability policy; only 2xx for the backend's.
        val missing = "$base/no-such-path"
        assertTrue(StartupReadinessChecker.probe(ServiceDependency("Other", missing, false, ReadinessPolicy.ANY_HTTP_RESPONSE)).isReady)
        // A missing path answers 404, which fails HTTP_2XX, and detail reports it as "HTTP 404".
        val notFound = StartupReadinessChecker.probe(ServiceDependency("Backend service", missing, true, ReadinessPolicy.HTTP_2XX))
        assertFalse(notFound.isReady)
        assertEquals("HTTP 404", notFound.detail)

        // With the backend stopped nothing answers, so every probe fails, the phase becomes
        // FAILURE, and the first status carries no HTTP code.
        backend.stop()
        val down = StartupReadinessChecker.probeAllDependencies()
        assertEquals(SplashReadinessPhase.FAILURE, down.phase)
        assertTrue(down.statuses.none { it.isReady })
        assertNull(down.statuses[0].httpStatusCode)
    }

    @Test
    fun runtimeConfigNamesTheMapProvider() {
        GeocoderProvider.setSearchProvider(" Krutrim ")
        assertSame(DirectoryLocation.INSTANCE, GeocoderProvider.searchProviderState.value)
        // targets[1] is the map service entry; its url is KRUTRIM_URL with trailing slashes
        // trimmed.
        assertEquals(ApiConstants.KRUTRIM_URL.trimEnd('/'), StartupReadinessChecker.targets[1].url)
        // An unknown provider falls back to Nominatim.
        GeocoderProvider.setSearchProvider("bing")
        assertSame(PathLocation.INSTANCE, GeocoderProvider.searchProviderState.value)
    }
}
