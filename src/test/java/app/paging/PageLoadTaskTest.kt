/*
 * Pages the home feed through PageLoadTask against a StubBackend holding three questions posted by
 * a signed-in user. The test seeds HomeRepository.uiState with an empty feed, the live filter, an
 * empty query and a page size of 2. It then runs one task per page: the first with no query and
 * the second with HomeRepository.pendingQuery. Each run takes the repository's current state and
 * adds the backend's page to the NearbyQuestions items. It also updates feedHasMore and
 * feedLoadingMore.
 */
package app.paging

import app.config.ApiConstants
import app.feed.FeedEmpty
import app.feed.HomeRepository
import app.feed.NearbyQuestions
import app.feed.ParsedFeedQuery
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The feed's next-page load, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PageLoadTaskTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000031"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun eachPageFromTheStoredCursorIsAppendedUntilNoneIsLeft() = runBlocking {
        val ids = listOf("Road open?", "Shop open?", "Rain today?").map {
            BackendApi.createPost(it, arrayListOf(), 3f, "Koramangala", 12.93, 77.62, 12, null, arrayListOf()).id
        }
        HomeRepository.uiState.update {
            it.copy(feedState = FeedEmpty, selectedFilter = "live", feedQuery = ParsedFeedQuery(emptyList(), ""), pageSize = 2)
        }
        // The lambda re-reads state.value on each call, so it shows the items after the latest
        // load, and the cast fails if the feed is not NearbyQuestions.
        val shown = { (HomeRepository.state.value.feedState as NearbyQuestions).items.map { it.itemId } }

        PageLoadTask(HomeRepository.state.value, null, null, 23)(this)
        // The feed lists the newest question first, so the first page of two holds the last two
        // posted.
        assertEquals(ids.reversed().take(2), shown())
        assertTrue(HomeRepository.state.value.feedHasMore)

        PageLoadTask(HomeRepository.state.value, HomeRepository.pendingQuery, null, 23)(this)
        // The second page adds the remaining question, so all three show newest first and no
        // further page is left.
        assertEquals(ids.reversed(), shown())
        assertFalse(HomeRepository.state.value.feedHasMore)
        assertFalse(HomeRepository.state.value.feedLoadingMore)
    }
}
