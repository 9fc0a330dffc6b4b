/*
 * Tests the push-token tasks against StubBackend. After signing in, registerTokenTask stores the
 * token on the backend's user record. Once the backend is stopped, both the quiet task and the
 * plain task run without throwing and leave the stored token unchanged. Each task is a function
 * applied to a CoroutineScope built from runBlocking's context.
 */
package app.i18n

import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The push token tasks (FCMNotificationService.onNewToken, the signed-in profile check) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class TokenRegistrationTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000031"

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun theTokenIsSentWithASessionAndAFailedSendIsNotThrown() = runBlocking {
        // With no @Before here, the test body does the setup itself.
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        // user is the backend's own record, so its pushToken shows what the server stored.
        val user = backend.state.userByPhone(phone)
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        registerTokenTask("token-2")(CoroutineScope(coroutineContext))
        assertEquals("token-2", user.pushToken)

        backend.stop()
        registerTokenQuietlyTask("token-3")(CoroutineScope(coroutineContext))
        registerTokenTask("token-3")(CoroutineScope(coroutineContext))
        // Still "token-2": neither send to the stopped backend changed the record or threw out of
        // runBlocking.
        assertEquals("token-2", user.pushToken)
    }
}
