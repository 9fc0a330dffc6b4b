/*
 * Tests TagSelectionViewModel against a StubBackend with a signed-in session. Creating the view
 * model sends the device timezone and a theme as user preferences, which the tests read back from
 * the backend's user record. The send finishes off the test thread, so the tests idle the main
 * looper and sleep in a loop. A failed send must not surface as an uncaught exception, and
 * toggleTag adds or removes a tag's slug.
 */
package onboarding

import android.os.Looper
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.TagItemDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import ui.Dimension
import java.util.TimeZone

/** The tag selection step against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class TagSelectionViewModelTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000032"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        // Makes the runBlocking body, and so setUp, return Unit rather than the login result,
        // since JUnit 4 accepts only void setup methods.
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Reads one preference from this phone's user record as a plain string, or null when the key
     * is absent; first throws if no user has this phone.
     */
    private fun serverPreference(key: String): String? =
        backend.state.users.values.first { it.phone == phone }.preferences[key]?.jsonPrimitive?.content

    @Test
    fun openingTheStepSendsTheDeviceTimezoneAndThemeToTheServer() {
        TagSelectionViewModel()
        var tries = 0
        // Polls for up to about 200 rounds of 10 ms, idling the main looper each time so posted
        // work can run.
        while (serverPreference("timezone") != TimeZone.getDefault().id && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(TimeZone.getDefault().id, serverPreference("timezone"))
        assertEquals("light", serverPreference("theme"))
    }

    @Test
    fun openingTheStepWhenThePreferencesCannotBeSentDoesNotCrash() {
        BackendApi.clearSession() // the server refuses the preferences without a session
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Records any exception that escapes a thread during the loop below instead of letting it
        // end the process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            TagSelectionViewModel()
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        } finally {
            // Restored in finally, so the recording handler does not stay installed for later
            // tests even if the view model throws.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun togglingATagSelectsItAndTogglingAgainDeselectsIt() {
        val viewModel = TagSelectionViewModel()
        val food = TagItemDto("1", "Food", "food", "life", "#fff")
        val travel = TagItemDto("2", "Travel", "travel", "life", "#fff")
        // Comparing against the existing selection keeps the test independent of slugs already
        // selected when the view model starts.
        val before = viewModel.state.value.selectedTagSlugs
        viewModel.toggleTag(food)
        viewModel.toggleTag(travel)
        assertEquals(before + listOf("food", "travel"), viewModel.state.value.selectedTagSlugs)
        viewModel.toggleTag(food)
        assertEquals(before + "travel", viewModel.state.value.selectedTagSlugs)
    }
}
