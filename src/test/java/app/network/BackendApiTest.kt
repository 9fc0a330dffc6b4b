/*
 * Unit checks on BackendApi's session helpers under Robolectric. setUp gives Dimension the
 * application context first and then clears the session, so each test starts with no stored
 * tokens. The tests cover how a login reply reaches TokenStorage and sessionActive, the staleness
 * rule of SessionManager.isTokenFresh, URL building from ApiConstants.BASE_URL, and Retry-After
 * parsing.
 */
package app.network

import app.auth.TokenStorage
import app.config.ApiConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.Dimension

@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
    }

    @Test
    fun loginReplyIsStoredUntilTheSessionIsCleared() {
        val expiresAtSeconds = System.currentTimeMillis() / 1000 + 3600
        // The reply's expiry is in seconds while the stored one is in milliseconds, hence the
        // expected expiresAtSeconds * 1000.
        TokenHolder.applyConfig(LoginResponseDto("access-1", "refresh-1", expiresAtSeconds))
        assertEquals(Triple("access-1", "refresh-1", expiresAtSeconds * 1000), TokenStorage.readTokens())
        assertTrue(BackendApi.hasSession() && BackendApi.sessionActive.value)

        BackendApi.clearSession()
        // After clearing, both tokens read back as null and the expiry as 0L.
        assertEquals(Triple(null, null, 0L), TokenStorage.readTokens())
        assertFalse(BackendApi.hasSession() || BackendApi.sessionActive.value)
    }

    @Test
    fun tokenCountsAsStaleWithinThirtySecondsOfItsExpiry() {
        val now = System.currentTimeMillis()
        // An expiry an hour ahead is fresh, one only 10 s ahead already counts as stale, and 0L is
        // stale.
        assertTrue(SessionManager.isTokenFresh(now + 3_600_000))
        assertFalse(SessionManager.isTokenFresh(now + 10_000))
        assertFalse(SessionManager.isTokenFresh(0L))
    }

    @Test
    fun urlsFollowTheBaseUrlSetting() {
        val saved = ApiConstants.BASE_URL
        try {
            ApiConstants.BASE_URL = "http://localhost:9/"
            // BASE_URL ends with a slash, and the route's parts follow it joined by single
            // slashes.
            assertEquals("http://localhost:9/app/auth/otp/verify", BackendApi.buildUrl(routePath(AuthPaths.verifyPath), true))
        } finally {
            // BASE_URL is process-wide, so it is restored in finally even when the assertion
            // fails.
            ApiConstants.BASE_URL = saved
        }
    }

    @Test
    fun retryAfterIsReadInSecondsWithOneSecondWhenMissingOrUnreadable() {
        // Leading whitespace is tolerated, and null or a non-numeric value gives the one-second
        // default.
        assertEquals(5L, BackendApi.parseRetryAfterSeconds(" 5"))
        assertEquals(1L, BackendApi.parseRetryAfterSeconds(null))
        assertEquals(1L, BackendApi.parseRetryAfterSeconds("soon"))
    }
}
