package org.telnelia.get_info

import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.telnelia.get_info.notifications.FCMNotificationService
import stubs.backend.StubBackend
import ui.Dimension

/**
 * The start as a device makes it, with a stored session of an active account: Home shows, the
 * process lifecycle (started by the manifest's initializer) runs the event stream while the app is
 * in the foreground, and a new push token (Firebase initialized by its provider) reaches the backend.
 */
// Its own sandbox: the process lifecycle and Firebase are set up once a sandbox, for its first application.
@Config(instrumentedPackages = ["org.telnelia.get_info.notifications"])
@RunWith(RobolectricTestRunner::class)
class ForegroundStartTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun withASessionHomeShowsTheEventStreamRunsAndANewPushTokenIsRegistered() {
        val phone = "+919800000077"
        val user = backend.state.userByPhone(phone).apply { fullName = "Meera S"; status = "active" }
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, null))
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        }
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("History")
        reader.waitUntil("a stream subscriber") { backend.state.events.subscriptionCount.value > 0 }

        Robolectric.buildService(FCMNotificationService::class.java).create().get().onNewToken("push-token-1")
        reader.waitUntil("the token in the stand-in") { user.pushToken == "push-token-1" }
    }
}
