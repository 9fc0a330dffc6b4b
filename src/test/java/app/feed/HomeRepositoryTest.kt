package app.feed

import app.config.ApiConstants
import app.nordarex.HomeTabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun theServerLayoutBecomesTheHomeLayoutAndIsRegistered() = runBlocking {
        HomeRepository.loadLayout()
        val state = HomeRepository.state.value
        assertEquals("live", state.homeLayout!!.defaultTabId)
        assertFalse(state.isHomeLayoutUnavailable)
        assertEquals("home", FeedRegistry.findHomeFeed()!!.layoutId)
    }

    @Test
    fun aLayoutsDefaultTabIsTakenOnlyWhenItIsAKnownTab() {
        HomeRepository.updateHomeLayout(HomeTabLayout("live", false))
        HomeRepository.updateHomeLayout(HomeTabLayout("bogus", false))
        assertEquals("live", HomeRepository.state.value.selectedFilter)
        HomeRepository.updateHomeLayout(HomeTabLayout(" Nearby ", true))
        assertEquals("nearby", HomeRepository.state.value.selectedFilter)
    }
}
