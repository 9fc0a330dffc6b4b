/*
 * Runs RuntimeConfigStore.refreshRuntimeConfig and BackendApi.fetchEnabled against a StubBackend
 * whose served config and maintenance flag the tests edit through backend.state. A successful
 * refresh also switches the global GeocoderProvider.searchProviderState. tearDown sets that back
 * to PathLocation.INSTANCE so other tests start from it.
 */
package app.config

import app.location.ui.GeocoderProvider
import app.location2.PathLocation
import app.location2.RootLocation
import app.network.BackendApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The process start's runtime config refresh and maintenance flag, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RuntimeConfigStoreTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        ApiConstants.BASE_URL = savedBaseUrl
        GeocoderProvider.searchProviderState.value = PathLocation.INSTANCE
        backend.stop()
    }

    @Test
    fun aFetchedConfigIsStampedCarriesItsRoutesAndSelectsItsMapProvider() = runBlocking {
        val served = backend.state.runtimeConfig
        // JsonObject is immutable, so the features map is copied with map_provider replaced and
        // then put into a copied config.
        val features = JsonObject(served["features"] as JsonObject + ("map_provider" to JsonPrimitive("google")))
        backend.state.runtimeConfig = JsonObject(served + ("features" to features))
        val before = System.currentTimeMillis()

        val config = RuntimeConfigStore.refreshRuntimeConfig().getOrThrow()

        // fetchedAtMillis is set when the config is fetched, so it is not earlier than the time
        // read just before.
        assertTrue(config.fetchedAtMillis >= before)
        assertEquals(20, config.feed.pageSize)
        assertEquals(4, config.routes.askQuestion.media.maxAttachments)
        assertEquals(3, config.defaultAnswererPingCount)
        // A map_provider of google selects RootLocation.INSTANCE as the search provider.
        assertSame(RootLocation.INSTANCE, GeocoderProvider.searchProviderState.value)
    }

    @Test
    fun theMaintenanceFlagIsReadAndAFailedReadGivesNull() = runBlocking {
        backend.state.maintenance = true
        assertEquals(true, BackendApi.fetchEnabled())
        // With the server stopped, fetchEnabled gives null instead of throwing, and the refresh
        // reports the failure inside its Result.
        backend.stop()
        assertNull(BackendApi.fetchEnabled())
        assertTrue(RuntimeConfigStore.refreshRuntimeConfig().isFailure)
    }
}
