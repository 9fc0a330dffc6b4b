/*
 * Signs in by OTP through BackendApi against a StubBackend. setUp starts the backend with a
 * cleared session and BASE_URL pointed at it, and tearDown reverses both before stopping it. The
 * test checks that a wrong code raises IncorrectCodeException and that a right code stores tokens.
 * It also checks that a short access lifetime makes the next call replace the token that was
 * issued.
 */
package app.network

import app.config.ApiConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The backend client against the stand-in backend of stubs/ on this machine. */
@RunWith(RobolectricTestRunner::class)
class BackendSignInTest {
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
    fun otpSignInStoresTheTokensAndA401RefreshesThem() = runBlocking {
        val phone = "+919800000001"
        val verify = routePath(AuthPaths.verifyPath)
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        val code = backend.lastOtp(phone)!!
        // login suspends, so it runs in its own runBlocking inside the plain lambda that
        // assertThrows takes.
        assertThrows(IncorrectCodeException::class.java) {
            runBlocking { BackendApi.login(verify, LoginRequestDto(sub = phone, otpCode = "000000")) }
        }

        // Tokens within 30 s of their expiry count as stale, so the next call's 401 refreshes them.
        backend.accessTtlSeconds = 10
        val issued = BackendApi.login(verify, LoginRequestDto(sub = phone, otpCode = code)).accessToken
        assertEquals(phone, BackendApi.fetchMe().phone)
        // With a 10-second lifetime the token is already stale, so after fetchMe the stored access
        // token is no longer the one login issued.
        assertNotEquals(issued, BackendApi.getAccessToken())
    }
}
