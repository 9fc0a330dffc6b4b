package app.auth

import app.config.ApiConstants
import app.i18n.I18n
import app.network.BackendApi
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.telnelia.get_info.ScreenReader
import stubs.backend.StubBackend
import stubs.backend.StubQuestion
import stubs.backend.StubState
import ui.Dimension

/**
 * The credentials sign-in of an active account from the start (runtime config login_strategy
 * "password"): Home greets it by name with its counts in its own mode, and Profile's labels come from the
 * translations loaded at start, in English and then in Hindi.
 */
// Its own sandbox: MainActivity starts once a sandbox (ScreenReader.launch).
@Config(instrumentedPackages = ["app.auth.otp"])
@RunWith(RobolectricTestRunner::class)
class CredentialsSignInStartTest {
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
    fun anActiveAccountSignsInWithItsPasswordAndIsGreetedWithItsCountsInItsLanguage() {
        backend.state.runtimeConfig = JsonObject(backend.state.runtimeConfig + ("auth" to JsonObject(mapOf("login_strategy" to JsonPrimitive("password")))))
        val user = backend.state.userByPhone("+919822222222").apply { username = "asha"; password = "s3cret"; fullName = "Asha Rao"; status = "active" }
        repeat(2) { backend.state.questions.add(StubQuestion("q$it", user.id, "Question $it", emptyList(), 28.6, 77.2, "Delhi", 3f, null, emptyList(), StubState.now())) }
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("Password")
        reader.type("asha", 0)
        reader.type("s3cret", 1)
        reader.tap("Continue")
        val home = reader.waitFor("Hi, Asha")
        // Her preferences, out of answerer mode, come with the sign-in: the feed, not the live list.
        assertFalse(home, "Live questions" in home)
        assertTrue(reader.tap("Activity"))
        reader.waitFor("Questions asked: 2")
        assertTrue(reader.tap("Profile"))
        reader.waitFor("Your stats")

        I18n.setLanguage("hi")
        reader.waitUntil("the Hindi strings") { I18n.currentLanguage.value == "hi" }
        assertTrue(reader.tap("Home"))
        assertTrue(reader.tap("Profile"))
        reader.waitFor("आपके आँकड़े")
    }
}
