package app.auth

import app.auth.otp.AuthFlow
import app.config.ApiConstants
import app.network.BackendApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Sign-in through the form's view model against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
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
    fun phoneSignInSendsAnOtpRefusesAWrongCodeAndStoresTheTokens() = runBlocking {
        val flow = AuthFlow()
        val phone = "+919800000002"
        flow.onUsernameChanged(" $phone ")
        flow.sendOtp()
        val code = backend.lastOtp(phone)!!

        flow.onOtpCodeChanged(if (code == "000000") "111111" else "000000")
        assertFalse(flow.login())
        assertEquals("The code you entered is incorrect. Try again.", flow.uiState.value.errorMessage)
        assertNull(BackendApi.getAccessToken())

        // Typing clears the error; the right code signs in.
        flow.onOtpCodeChanged(code)
        assertNull(flow.uiState.value.errorMessage)
        assertTrue(flow.login())
        assertFalse(flow.uiState.value.isLoading)
        assertNotNull(BackendApi.getAccessToken())
        assertEquals(phone, BackendApi.fetchMe().phone)
    }

    @Test
    fun aNameWithoutPlusSignsInOnTheLoginPathAndAWrongPasswordIsRefused() = runBlocking {
        val flow = AuthFlow()
        flow.onUsernameChanged("asha")
        flow.onPasswordChanged("not-her-password")
        assertFalse(flow.login())
        assertTrue(flow.uiState.value.errorMessage!!.contains("401"))
        assertNull(BackendApi.getAccessToken())
    }
}
