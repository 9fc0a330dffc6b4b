/*
 * Checks AuthFlow's refusals against a StubBackend whose URL setUp stores in
 * ApiConstants.BASE_URL. A wrong OTP and a wrong password each make login() return false and store
 * no access token. The OTP test also checks the exact error message, that loading has ended, and
 * that editing the code clears the error.
 */
package app.auth

import app.auth.otp.AuthFlow
import app.config.ApiConstants
import app.network.BackendApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The sign-in form's refusals against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    private val backend = StubBackend()
    /**
     * Read when the instance is built, before setUp replaces it, so tearDown can restore it.
     */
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
    fun aWrongOtpIsRefusedAndTypingClearsTheError() = runBlocking {
        val flow = AuthFlow()
        val phone = "+919800000002"
        // The spaces around the number test trimming. lastOtp is looked up by the bare number
        // below, so the !! fails if the number was sent with its spaces.
        flow.onUsernameChanged(" $phone ")
        assertTrue(flow.sendOtp())
        val code = backend.lastOtp(phone)!!

        // Picks a code certain to differ from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        flow.onOtpCodeChanged(if (code == "000000") "111111" else "000000")
        assertFalse(flow.login())
        assertEquals("The code you entered is incorrect. Try again.", flow.uiState.value.errorMessage)
        assertFalse(flow.uiState.value.isLoading)
        assertNull(BackendApi.getAccessToken())
        // Editing the code field alone clears the error, with no new login attempt.
        flow.onOtpCodeChanged(code)
        assertNull(flow.uiState.value.errorMessage)
    }

    @Test
    fun aNameWithoutPlusSignsInOnTheLoginPathAndAWrongPasswordIsRefused() = runBlocking {
        val flow = AuthFlow()
        flow.onUsernameChanged("asha")
        flow.onPasswordChanged("not-her-password")
        assertFalse(flow.login())
        // The refusal's message carries the 401 status of the failed login.
        assertTrue(flow.uiState.value.errorMessage!!.contains("401"))
        assertNull(BackendApi.getAccessToken())
    }
}
