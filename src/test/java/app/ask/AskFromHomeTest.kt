/*
 * End-to-end tests drive the whole app through ScreenReader against a local StubBackend and check
 * both what the screen shows and what the backend recorded. They cover asking a question from
 * Home, paying the fee, receiving and picking an answer, switching tabs, a failed post, a fresh
 * form after going back, and skipping a candidate twice. setUp points both base URLs at the
 * backend and tearDown restores them, so every test talks only to this backend. Each test first
 * signs in through signIn, so that BackendApi holds a session before the app is launched.
 */
package app.ask

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import androidx.work.ListenableWorker
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.telnelia.get_info.ScreenReader
import org.telnelia.get_info.services.EngagementEventUploadWorkerTest
import storage.FileLineStore
import stubs.backend.StubAnswer
import stubs.backend.StubBackend
import stubs.backend.StubState
import stubs.backend.StubUser
import ui.Dimension
import java.time.Duration

/** The asker's job from the start: ask from home, pick an answer, open its chat, move between the tabs. */
@Config(instrumentedPackages = ["app.ask.journey"], qualifiers = "w411dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class AskFromHomeTest {
    /**
     * A new StubBackend for each test instance; start() in setUp gives its URL, and stop() in
     * tearDown ends it.
     */
    private val backend = StubBackend()
    /**
     * Captured when the instance is built, before setUp overwrites both URLs, so tearDown can put
     * the previous values back.
     */
    private val saved = listOf(ApiConstants.BASE_URL, ApiConstants.NOMINATIM_URL)

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        // Every BackendApi call made by the app and by the test goes to the backend's URL from
        // here on.
        ApiConstants.BASE_URL = backend.start()
        // Place search also goes to the backend, so typing "Indira" returns the "Indiranagar,
        // Bengaluru" suggestion that these tests wait for.
        ApiConstants.NOMINATIM_URL = ApiConstants.BASE_URL
    }

    @After
    fun tearDown() {
        // The session is cleared before the URLs are restored and the backend is stopped, so no
        // later test starts signed in.
        BackendApi.clearSession()
        ApiConstants.BASE_URL = saved[0]
        ApiConstants.NOMINATIM_URL = saved[1]
        backend.stop()
    }

    /** An active account's stored session, as after its sign-in. */
    private fun signIn(phone: String, name: String): StubUser = backend.state.userByPhone(phone).also { user ->
        user.fullName = name
        // The name and status are set on the backend's user before login, so the session that
        // login stores belongs to an active account.
        user.status = "active"
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
            // The OTP is read back from the backend after requestOtp; the non-null assertion fails
            // the test at once if no code was issued for this phone.
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        }
    }

    @Test
    fun aQuestionAskedFromHomeGetsItsAnswerPickedAndItsChatOpened() {
        // The balance must cover the question fee, or "Pay" could not post the question.
        val asker = signIn("+919800000131", "Meera S").apply { balancePaise = 50_000 }
        val (_, screen) = ScreenReader.launch()
        screen.waitFor("Ask a question", 40)
        screen.tap("Ask a question")
        // The form counts as open only once the Home greeting "Hi, " has gone, so that typing
        // cannot land on a Home field.
        screen.waitUntil("the ask form alone") { screen.screen().let { "Your question" in it && "Hi, " !in it } }
        screen.type("Where can I get good #food near here?")
        // The radius slider runs over the config's 1 to 10 km.
        screen.nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(3000f)
        // 3000 on the slider shows as 3.0 km, which matches the 3f radius asserted on the stored
        // question below.
        screen.waitFor("Radius: 3.0 km")
        screen.tap("Search location")
        screen.type("Indira", 1)
        screen.waitFor("Indiranagar, Bengaluru")
        screen.tap("Indiranagar, Bengaluru")
        screen.tap("Post question")
        screen.waitFor("Question fee")
        screen.tap("Pay")
        screen.waitFor("Looking for answerers")
        // single() also checks that the Pay tap posted exactly one question.
        val question = backend.state.questions.single()
        // The tag comes from the "#food" word in the text, without its hash.
        assertEquals(listOf("food"), question.tags)
        assertEquals(3f, question.radiusKm)
        assertEquals("Indiranagar, Bengaluru, Karnataka, India", question.label)
        assertEquals(12.9784, question.lat, 1e-6)
        // 50_000 − 49_900 shows that a fee of 100 paise was taken from the asker's balance.
        assertEquals(49_900, asker.balancePaise)

        // Another user's answer comes in; the asker picks it and sees the match.
        val answerer = backend.state.userByPhone("+919800000132").apply { fullName = "Ravi K" }
        // The answer is added straight into the backend's state rather than through the API; the
        // emit below is what tells the asker's app that it arrived.
        val answer = StubAnswer("a-1", question.id, answerer.id, "Try the dosa place on 12th main", emptyList(), emptyList(), StubState.now())
        question.answers.add(answer)
        // The event carries both ids, so the app can fetch this answer for this question.
        backend.state.emit(asker.id, "answer_received", buildJsonObject { put("question_id", question.id); put("answer_id", answer.id) })
        screen.waitFor("Try the dosa place on 12th main", 30)
        screen.tap("Try the dosa place on 12th main")
        screen.tap("Select")
        // The summary shows the answerer's name and a 0.0 km distance, and the Select button is
        // gone once the pick has gone through.
        screen.waitUntil("the match summary") { screen.screen().let { "Ravi K" in it && "0.0 km" in it && "Select" !in it } }
        // Accepting the answer must create a conversation on the backend for this question before
        // the tabs are checked.
        screen.waitUntil("the accepted answer") { backend.state.conversations.any { it.questionId == question.id } }

        // Chats, then History, then Chats again: each tab shows its own screen.
        screen.tap("Chats")
        // A chat row reads as the answerer's name, " | ", and then the question text.
        screen.waitUntil("the chat list") { "Ravi K | Where can I get good #food near here?" in screen.screen() }
        screen.tap("History")
        // Each wait checks for one tab's marker and the absence of the other's, so a tab that
        // still shows the previous screen fails the wait.
        screen.waitUntil("the question list") { screen.screen().let { "Resolved" in it && "Ravi K |" !in it } }
        screen.tap("Chats")
        screen.waitUntil("the chat list again") { screen.screen().let { "Ravi K |" in it && "Resolved" !in it } }
    }

    /** Asks [text] from Home at a place found through the stand-in and pays the fee, which opens answerer selection. */
    private fun askFromHome(screen: ScreenReader, text: String) {
        fillAsk(screen, text)
        screen.tap("Pay")
        screen.waitFor("Looking for answerers")
    }

    /** Writes [text] on the ask form opened from Home, picks a place and opens the fee sheet. */
    private fun fillAsk(screen: ScreenReader, text: String) {
        // The long wait gives the first launch time to reach Home.
        screen.waitFor("Ask a question", 40)
        screen.tap("Ask a question")
        screen.waitUntil("the ask form alone") { screen.screen().let { "Your question" in it && "Hi, " !in it } }
        screen.type(text)
        screen.tap("Search location")
        screen.type("Indira", 1)
        screen.waitFor("Indiranagar, Bengaluru")
        screen.tap("Indiranagar, Bengaluru")
        screen.tap("Post question")
        screen.waitFor("Question fee")
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.failedpost"])
    fun aPostThatCannotReachTheServerKeepsTheFormAndSaysSo() {
        signIn("+919800000134", "Kiran P").balancePaise = 50_000
        val (_, screen) = ScreenReader.launch()
        fillAsk(screen, "Is the #library open on Sunday?")
        // Nothing listens on a port that was just closed.
        ApiConstants.BASE_URL = "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort }
        // Paying now goes to the closed port, while the form and the place search above were
        // filled against the live backend.
        screen.tap("Pay")
        screen.waitFor("Failed to connect")
        // The failure text is shown, the typed question stays on the form, and nothing claims the
        // question was posted; the screen dump is the message if the check fails.
        assertTrue(screen.screen(), "library" in screen.screen() && "Question posted" !in screen.screen())
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.afterpost"])
    fun afterAPostBackLeadsHomeAndTheNextAskStartsEmpty() {
        signIn("+919800000133", "Meera S").balancePaise = 50_000
        val (controller, screen) = ScreenReader.launch()
        askFromHome(screen, "Is the #pharmacy on 5th main open?")
        // The system back action from the post-pay screen.
        controller.get().onBackPressedDispatcher.onBackPressed()
        screen.waitUntil("home") { screen.screen().let { "Hi, " in it && "Your question" !in it } }
        screen.tap("Ask a question")
        screen.waitUntil("the ask form alone") { screen.screen().let { "Your question" in it && "Hi, " !in it } }
        // Both the old text and the old place must be gone from the reopened form.
        assertFalse(screen.screen(), "pharmacy" in screen.screen() || "Indiranagar" in screen.screen())
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.skip"])
    fun aSkippedCandidateIsDismissedAndASecondSkipIsUploadedAsReopened() {
        val asker = signIn("+919800000134", "Meera S").apply { balancePaise = 50_000 }
        val (controller, screen) = ScreenReader.launch()
        askFromHome(screen, "Where can I get good #food near here?")
        val question = backend.state.questions.single()
        val answerer = backend.state.userByPhone("+919800000135").apply { fullName = "Ravi K" }
        val answer = StubAnswer("a-1", question.id, answerer.id, "Try the dosa place on 12th main", emptyList(), emptyList(), StubState.now())
        question.answers.add(answer)
        backend.state.emit(asker.id, "answer_received", buildJsonObject { put("question_id", question.id); put("answer_id", answer.id) })
        screen.waitFor(answer.content, 30)

        // A left swipe skips the candidate; the second skip of the same one is recorded as reopened.
        fun swipeLeft() {
            // The card's centre is looked up again on each swipe, so the gesture starts on
            // wherever the card is drawn now.
            val at = screen.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == answer.content } == true }.boundsInWindow.center
            val start = SystemClock.uptimeMillis()
            (0..11).forEach { step ->
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                // Events are 16 ms apart and move 30 px left per step up to step 10; step 11 lifts
                // at the same x, so the whole swipe covers 300 px.
                val event = MotionEvent.obtain(start, start + step * 16L, action, at.x - 30f * minOf(step, 10), at.y, 0)
                controller.get().window.decorView.dispatchTouchEvent(event)
                event.recycle()
                // Advancing the paused main looper by one frame after each event lets Compose
                // handle the gesture as it goes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
        }
        swipeLeft()
        screen.waitUntil("the first dismissal") { answer.dismissals == 1 }
        // After the first skip, FileLineStore holds no event lines.
        assertEquals(emptyList<String>(), FileLineStore.getInstance().readLines())
        swipeLeft()
        // The second skip of the same answer adds exactly one stored line.
        screen.waitUntil("the second dismissal and its event") { answer.dismissals == 2 && FileLineStore.getInstance().readLines().size == 1 }

        // Running the upload worker sends the stored line to the backend, and the worker must
        // report success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { EngagementEventUploadWorkerTest.worker().doWork() })
        val event = backend.state.engagementEvents.values.single()
        // The single uploaded event has type candidate_reopened and carries this answer's id and
        // question's id.
        assertEquals(listOf("candidate_reopened", answer.id, question.id), listOf("event_type", "answer_id", "question_id").map { event[it]!!.jsonPrimitive.content })
    }
}
