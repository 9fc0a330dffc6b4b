/*
 * Drives the waitlist under Robolectric against a StubBackend set to preLaunch before each test.
 * One test runs the whole screen with ScreenReader, typing a number and tapping the button until
 * the confirmation text appears. The other calls PhoneLoginScreen.submitPhone directly with its
 * own state holders and polls the status. tearDown sets ApiConstants.preLaunchState back to false,
 * clears the session and restores BASE_URL, since all three are process-wide.
 */
package app.onboarding

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import app.config.ApiConstants
import app.network.BackendApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.telnelia.get_info.ScreenReader
import stubs.backend.StubBackend
import ui.Dimension

/** The waitlist: before the launch the backend's 503s put it up at the start, and a phone number joins. */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["app.onboarding.waitlist"])
@RunWith(RobolectricTestRunner::class)
class WaitlistScreenTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        // preLaunch makes the backend answer as before the launch, which brings the waitlist up at
        // the start.
        backend.state.preLaunch = true
    }

    @After
    fun tearDown() {
        ApiConstants.preLaunchState.value = false
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun beforeTheLaunchTheStartShowsTheWaitlistAndANumberJoins() {
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("Launching Soon")
        reader.type("9811111111")
        reader.tap("Join the waitlist")
        reader.waitFor("You're on the list")
        // The ten typed digits are stored with the +91 prefix.
        assertEquals(listOf("+919811111111"), backend.state.waitlist.map { it["phone"]!!.jsonPrimitive.content })
    }

    @Test
    fun aNumberIsCheckedBeforeItIsSentAndJoinsOnce() {
        // submitPhone launches its work on this scope, so the scope is cancelled in finally.
        val scope = CoroutineScope(Dispatchers.Default)
        val status = mutableStateOf(Status.Idle)
        val phone = mutableStateOf("5811111111")
        val error = mutableStateOf("")
        val snackbar = SnackbarHostState()
        fun submit(number: String): Status {
            phone.value = number
            PhoneLoginScreen.submitPhone(scope, status, phone, error, snackbar)
            val end = System.currentTimeMillis() + 10_000
            // submitPhone returns at once, so this polls every 20 ms until status leaves Loading,
            // giving up after 10 seconds.
            while (status.value == Status.Loading && System.currentTimeMillis() < end) Thread.sleep(20)
            // Any snackbar from the result is dismissed, so each submission starts with none
            // showing.
            snackbar.currentSnackbarData?.dismiss()
            return status.value
        }
        try {
            // 5811111111 is refused before sending, so the backend's waitlist stays empty.
            assertEquals(Status.Error, submit("5811111111"))
            assertEquals("Enter a valid 10-digit mobile number", error.value)
            assertEquals(0, backend.state.waitlist.size)
            assertEquals(Status.Waitlisted, submit("9822222222"))
            // Submitting the same number again gives AlreadyJoined and leaves a single entry.
            assertEquals(Status.AlreadyJoined, submit("9822222222"))
            assertEquals(1, backend.state.waitlist.size)
        } finally {
            scope.cancel()
        }
    }
}
