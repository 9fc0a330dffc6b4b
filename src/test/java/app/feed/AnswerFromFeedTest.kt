/*
 * End-to-end journeys through the launched app, driven by ScreenReader against StubBackend. Each
 * test seeds users and questions in backend.state, signs in with the OTP code the backend
 * recorded, and launches the app. It then taps and waits on text that is visible on screen. setUp
 * and tearDown point ApiConstants.BASE_URL at the running backend and restore it afterwards, and
 * they clear the session on both sides, so every test starts signed out. The first test walks the
 * feed, switches tabs and answers a question; the second checks the monthly quota row on home.
 */
package app.feed

import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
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
import stubs.backend.StubQuestion
import stubs.backend.StubState
import ui.Dimension

/** The answerer's job from the start: another user's question in home's feed, opened and answered. */
@Config(instrumentedPackages = ["app.feed.journey"], qualifiers = "w411dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class AnswerFromFeedTest {
    private val backend = StubBackend()
    /**
     * Captured when the test instance is built, so tearDown can put back the global base URL that
     * other tests read.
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
    fun anotherUsersQuestionInTheFeedIsOpenedAndAnswered() {
        // The asker is a different user from the one who signs in, so the question appears in the
        // signed-in user's feed as someone else's.
        val asker = backend.state.userByPhone("+919800000141").apply { fullName = "Meera S"; status = "active" }
        val question = StubQuestion(
            "q-1", asker.id, "Is the Indiranagar metro lift working?", listOf("travel"), 12.9784, 77.6408, "Indiranagar", 3f,
            null, emptyList(), StubState.now(),
        ).also { backend.state.questions.add(it) }
        // The answerer's account keeps answerer mode off (the stand-in's preference), so home shows the feed.
        val phone = "+919800000142"
        backend.state.userByPhone(phone).apply { fullName = "Ravi K"; status = "active" }
        // requestOtp makes the backend record a code for the phone, and lastOtp reads it back;
        // `!!` fails the test if no code was recorded.
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        }
        val (_, screen) = ScreenReader.launch()
        screen.waitFor(question.body, 40)
        // Nearby stays picked and lists it too; the Activity tab keeps the tabs that lead back.
        screen.tap("Nearby")
        screen.waitFor(" Nearby")
        screen.tap("Activity")
        // Both checks are needed: the tab's own text must be present and the question body gone,
        // so the wait ends only once the feed has been replaced.
        screen.waitUntil("the activity tab") { screen.screen().let { "Questions asked" in it && question.body !in it } }
        screen.tap("Feed")
        screen.waitFor(question.body)
        // After going Activity and then back to Feed, the filter the user picked is still nearby
        // in HomeRepository's shared state.
        assertEquals("nearby", HomeRepository.state.value.selectedFilter)

        screen.tap(question.body)
        // "Activity" being absent shows that the tab bar is gone, so the answer screen is shown by
        // itself.
        screen.waitUntil("the answer screen alone") { screen.screen().let { "Your answer" in it && "Activity" !in it } }
        screen.type("Yes, it works since Monday")
        screen.tap("Submit answer")
        // This waits on the backend's own record of the question rather than on screen text, which
        // proves the answer reached the server.
        screen.waitUntil("the sent answer") { question.answers.any { it.content == "Yes, it works since Monday" } }
        // Opening the question counted a view for its asker.
        assertEquals(1, question.views)
    }

    // Home's quota row: the questions asked this month of the month's limit, as the stand-in's quota counts them.
    @Test
    @Config(instrumentedPackages = ["app.feed.quota"])
    fun homesQuotaRowShowsTheQuestionsAskedOfTheMonthsLimit() {
        val phone = "+919800000143"
        val user = backend.state.userByPhone(phone).apply { fullName = "Asha R"; status = "active" }
        // Three questions owned by the signed-in user make the row read 3 used out of the
        // backend's limit of 10.
        repeat(3) { backend.state.questions.add(StubQuestion("q$it", user.id, "Question $it", emptyList(), 0.0, 0.0, "", 5f, null, emptyList(), StubState.now())) }
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        }
        val (_, screen) = ScreenReader.launch()
        screen.waitFor("Free questions this month: 3 / 10", 40)
    }
}
