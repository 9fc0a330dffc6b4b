/*
 * Launches the app signed out against StubBackend and checks both legal links on the sign-in
 * screen. For each link it taps, waits for the document text the backend serves, taps Back, and
 * waits for the sign-in screen again. setUp clears the session so that sign-in is the first
 * screen.
 */
package app.legal

import app.config.ApiConstants
import app.network.BackendApi
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.telnelia.get_info.ScreenReader
import stubs.backend.StubBackend
import ui.Dimension

/** The sign-in screen of a new install offers Terms and Privacy; each opens its document and goes back. */
// Its own sandbox: MainActivity starts once a sandbox (ScreenReader.launch).
@Config(instrumentedPackages = ["app.legal.signin"])
@RunWith(RobolectricTestRunner::class)
class LegalLinksStartTest {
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
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun termsAndPrivacyOpenFromTheSignInAndGoBack() {
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("Send OTP")
        // Each pair is a link label and the document name. The expected text is that name followed
        // by the backend's fixed sentence.
        for ((link, document) in listOf("Terms & Conditions" to "Terms of use", "Privacy Policy" to "Privacy policy")) {
            reader.tap(link)
            reader.waitFor("$document of the stand-in backend.")
            reader.tap("Back")
            // Waiting for "Send OTP" again confirms that Back returned to sign-in before the next
            // link is tapped.
            reader.waitFor("Send OTP")
        }
    }
}
