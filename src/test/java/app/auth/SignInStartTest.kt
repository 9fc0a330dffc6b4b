package app.auth

import androidx.compose.ui.semantics.SemanticsActions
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

/** The phone sign-in of a new number from the start: the OTP, then the name step and its check, then the skills step. */
// Its own sandbox: MainActivity starts once a sandbox (ScreenReader.launch).
@Config(instrumentedPackages = ["credentials"])
@RunWith(RobolectricTestRunner::class)
class SignInStartTest {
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
    fun theOtpSignInOfANewNumberGoesThroughTheNameStepToTheStandInsUser() {
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("Send OTP")
        val phone = "+919811111111"
        reader.type(phone)
        reader.tap("Send OTP")
        reader.waitUntil("the code field") { backend.lastOtp(phone) != null && reader.screen().contains("Continue") }
        reader.type(backend.lastOtp(phone)!!, 1)
        reader.tap("Continue")
        reader.waitFor("Enter your full name")
        // The field's Done, once the sign-in has left (its own fields take Done too).
        reader.waitUntil("the sign-in to leave") { !reader.screen().contains("Send OTP") }
        val done = { reader.nodes().first { reader.label(it).contains("Enter your full name") }.config[SemanticsActions.OnImeAction].action!!(); reader.pump() }
        done()
        reader.waitFor("Please enter your full name")
        reader.type("R2-D2")
        done()
        reader.waitFor("Full name can only contain letters and spaces")
        reader.type("asha  rao")
        done()
        reader.waitFor("Pick Your Skills")
        reader.tap(backend.state.tags.first()[1])
        reader.tap("Continue")
        reader.waitUntil("the name in the stand-in") { backend.state.users.values.first { it.phone == phone }.fullName == "Asha Rao" }
    }
}
