/*
 * Tests HomeRepository against StubBackend. It covers loading the server's home layout, choosing
 * the selected filter from a layout's default tab, and reloading the feed for the nearby filter
 * with a device location. HomeRepository is a Kotlin object whose state is read through
 * state.value. It keeps that state between tests in the same sandbox, so each test sets up what it
 * checks.
 */
package app.feed

import app.config.ApiConstants
import app.nordarex.HomeTabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubQuestion
import stubs.backend.StubState
import ui.Dimension
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The home feed's layout and tab filter, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun theServerLayoutBecomesTheHomeLayoutAndIsRegistered() = runBlocking {
        // The loaded layout's default tab is "live", the unavailable flag stays off, and
        // FeedRegistry then finds a home feed whose layout id is "home".
        HomeRepository.loadLayout()
        val state = HomeRepository.state.value
        assertEquals("live", state.homeLayout!!.defaultTabId)
        assertFalse(state.isHomeLayoutUnavailable)
        assertEquals("home", FeedRegistry.findHomeFeed()!!.layoutId)
    }

    @Test
    fun aLayoutsDefaultTabIsTakenOnlyWhenItIsAKnownTab() {
        // "live" is selected first. "bogus" names no known tab, so the selection stays "live". "
        // Nearby " is trimmed and lowercased to "nearby" before it is matched.
        HomeRepository.updateHomeLayout(HomeTabLayout("live", false))
        HomeRepository.updateHomeLayout(HomeTabLayout("bogus", false))
        assertEquals("live", HomeRepository.state.value.selectedFilter)
        HomeRepository.updateHomeLayout(HomeTabLayout(" Nearby ", true))
        assertEquals("nearby", HomeRepository.state.value.selectedFilter)
    }

    // Picked by the user, Nearby stays (the layout's default tab does not take over again), and
    // the feed reloads with the open questions whose radius reaches the device.
    @Test
    fun nearbyStaysPickedAndListsTheQuestionsAroundTheDevice() {
        val phone = "+919800000151"
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
            // Signs in and loads the layout before any questions are seeded or a filter is picked.
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
            HomeRepository.loadLayout()
        }
        val owner = backend.state.userByPhone("+919800000152").id
        // q-near sits exactly at the device location set below. q-far lies about 15.7 degrees of
        // latitude away, so only q-near should be listed.
        backend.state.questions.add(StubQuestion("q-near", owner, "Near", listOf(), 12.97, 77.64, "Indiranagar", 3f, null, listOf(), StubState.now()))
        backend.state.questions.add(StubQuestion("q-far", owner, "Far", listOf(), 28.63, 77.21, "Connaught Place", 3f, null, listOf(), StubState.now()))
        HomeRepository.setDeviceLocation(12.97, 77.64)
        HomeRepository.selectFilter("nearby")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the feed lists exactly q-near. The assertion's message is the whole state,
        // shown if the 10-second deadline passes.
        while ((HomeRepository.state.value.feedState as? NearbyQuestions)?.items?.map { it.itemId } != listOf("q-near")) {
            assertTrue(HomeRepository.state.value.toString(), System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        // The selection still holds after the reload, so the layout's default tab did not take
        // over.
        assertEquals("nearby", HomeRepository.state.value.selectedFilter)
    }
}
