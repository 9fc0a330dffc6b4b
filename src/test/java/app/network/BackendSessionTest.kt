/*
 * Covers the session-facing members of BackendApi for a user signed in against a StubBackend.
 * These are the runtime config, rate limiting, profile and avatar updates, the profile editor's
 * save, preference sync, token refresh, the health check and the event-stream loop. Many of them
 * keep process-wide state. tearDown therefore clears the session, resets UserProfileStore,
 * restores BASE_URL and zeroes all three RateLimitGate timestamps before stopping the backend.
 * Assertions read the client's replies as well as the backend's record for this user through
 * user().
 */
package app.network

import app.config.ApiConstants
import app.config.AppLocale
import app.config.UserProfileStore
import app.events.AppEventBus
import app.events.ConnectionState
import app.events.RawSseEvent
import app.events.SseRetryLoop
import app.profile.ProfileEditViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** Session, profile, preferences and event-stream members of the client against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendSessionTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000002"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)))
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        // The saved profile stays in the process-wide store; later tests' screens seed from it.
        UserProfileStore.resetProfile(RuntimeEnvironment.getApplication())
        ApiConstants.BASE_URL = savedBaseUrl
        // The gate's timestamps are shared, so zeroing them stops a 429 received here from holding
        // calls in a later test.
        RateLimitGate.cooldownUntil = 0L
        RateLimitGate.pendingUntil = 0L
        RateLimitGate.lastBlockUntil = 0L
        backend.stop()
    }

    @Test
    fun runtimeConfigDecodesWithItsRoutes() = runBlocking {
        val config = fetchRuntimeConfig()
        // The decoded config carries four attachments for the ask-question route and the i18n
        // asset version "1".
        assertEquals(4, config.routes.askQuestion.media.maxAttachments)
        assertEquals("1", config.assetVersions.i18n)
    }

    @Test
    fun aRateLimitedReplyHoldsTheNextCallUntilRetryAfter() = runBlocking {
        // rateLimit = 1 lets one call through per window, so the first fetch passes and the second
        // gets the 429.
        backend.rateLimit = 1
        BackendApi.fetchCurrentProfile()
        val start = System.currentTimeMillis()
        // The second call within the window gets 429 with Retry-After; it is waited out and tried again.
        assertEquals(phone, BackendApi.fetchCurrentProfile().phone)
        // The retried call must take at least the one-second Retry-After wait before it returns
        // the profile.
        assertTrue(System.currentTimeMillis() - start >= 1000L)
    }

    @Test
    fun profileAndAvatarUpdatesReachTheServerAndTheStore() = runBlocking {
        // searchTopics matches "shop" to the single slug "shopping".
        assertEquals(listOf("shopping"), BackendApi.searchTopics("shop").map { it.slug })
        BackendApi.updateProfile("Asha Rao", "Cyclist", listOf("events"))
        BackendApi.uploadAvatar("image/webp", byteArrayOf(1, 2, 3))
        val me = BackendApi.fetchMe()
        assertEquals("Asha Rao", me.fullName)
        assertEquals("Cyclist", me.bio)
        assertNotNull(me.avatarKey)
        // Tags land on the server record, while the full name also reaches UserProfileStore's
        // cached profile.
        assertEquals(listOf("events"), user().tags)
        assertEquals("Asha Rao", UserProfileStore.cachedProfile.fullName)
    }

    @Test
    fun savingTheProfileEditorSendsItsFieldsAndClearsTheEditedMark() = runBlocking {
        val editor = ProfileEditViewModel()
        editor.onFullNameChanged("Ravi K")
        editor.loadProfile() // a reload, as an avatar upload or a profile event runs, keeps the unsaved edits
        // The bio is edited to blank spaces before the save.
        editor.onBioChanged("  ")
        editor.toggleTag(TagItemDto("Shopping", "shopping"))
        var saved = false
        // save runs the callback once it succeeds, which sets saved.
        SseRetryLoop.save(editor) { saved = true }
        assertTrue(saved)
        assertEquals("Ravi K", user().fullName)
        assertEquals(listOf("shopping"), user().tags)
        val state = editor.uiState.value
        // After the save, isSaving and hasUserEdited are both false and no save error remains.
        assertFalse(state.isSaving || state.hasUserEdited)
        assertNull(state.saveError)
    }

    @Test
    fun syncedPreferencesReachTheServerAndTheDevice() = runBlocking {
        // Only the theme, the language, the false flag and the count 3 are checked below;
        // refreshUserPreferences(true) reads them back, and AppLocale reflects the language and
        // notification setting afterwards.
        BackendApi.syncPreferences("dark", "hi", null, false, null, 3, null)
        val stored = BackendApi.refreshUserPreferences(true)
        assertEquals("dark", stored.theme)
        assertEquals(3, stored.answererPingCount)
        assertEquals("hi", AppLocale.current().language)
        assertEquals(false, AppLocale.current().pushNotifications)
        BackendApi.updateLocation(12.97, 77.59, false)
        // The backend keeps the latitude under "lat", which reads back as "12.97".
        assertEquals("12.97", user().location?.get("lat").toString())
    }

    @Test
    fun aRefreshRenewsTheTokensAndARefusedOneEndsTheSession() = runBlocking {
        val before = BackendApi.getAccessToken()
        assertTrue(BackendApi.refreshSession())
        // A refresh issues a new access token, so the valid token differs from the one held
        // before.
        assertNotEquals(before, BackendApi.getValidAccessToken())
        assertEquals(phone, BackendApi.fetchMe().phone)
        // The server refuses an access token that the device still holds for fresh: the refresh renews it.
        backend.expireAccessTokens()
        assertEquals(phone, BackendApi.fetchMe().phone)
        // With the backend's refresh tokens cleared, the next refresh is refused, and after that
        // the client holds no session.
        backend.state.refreshTokens.clear()
        assertFalse(BackendApi.refreshSession())
        assertFalse(BackendApi.hasSession())
    }

    @Test
    fun theHealthCheckFailsOnceTheBackendIsDown() = runBlocking {
        BackendApi.checkNetworkAvailable()
        backend.stop()
        // Once the backend stops, the check throws, which runCatching records as a failure.
        assertTrue(runCatching { BackendApi.checkNetworkAvailable() }.isFailure)
    }

    /**
     * The record of the signed-in user on the backend, found by phone; single fails unless exactly
     * one matches.
     */
    private fun user() = backend.state.users.values.single { it.phone == phone }

    @Test
    fun theEventStreamDeliversServerEventsAndReportsTheConnection() = runBlocking {
        val received = CompletableDeferred<RawSseEvent>()
        // Only "refresh" events complete the deferred, and any other type is ignored.
        val collector = FlowCollector<RawSseEvent> { if (it.type == "refresh") received.complete(it) }
        // Starting from Offline makes the wait for Connected below observe a real change of state.
        AppEventBus.connectionState.value = ConnectionState.Offline
        // The loop runs on IO as a child of runBlocking, so the cancelAndJoin at the end must stop
        // it before the test can return.
        val loop = launch(Dispatchers.IO) { SseRetryLoop.run(collector) }
        // The open marker sets Connected; the server subscribes to its events just after.
        withTimeout(10_000) { AppEventBus.connectionState.first { it == ConnectionState.Connected } }
        val event = withTimeout(10_000) {
            var got: RawSseEvent? = null
            // Each pass sends a profile update and waits 500 ms for a refresh event. Repeating
            // covers updates sent before the server has subscribed, all within the 10-second
            // limit.
            while (got == null) {
                BackendApi.updateProfile("Asha", null, null)
                got = withTimeoutOrNull(500) { received.await() }
            }
            got
        }
        assertNotNull(event.payload["events"])
        loop.cancelAndJoin()
    }
}
