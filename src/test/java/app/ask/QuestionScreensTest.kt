/*
 * Drives the question screens of QuestionComposables inside a bare ComponentActivity on
 * Robolectric, with BackendApi pointed at a StubBackend started for each test. setUp signs a phone
 * in through the OTP request and verify path, funds that user and posts one question. The tests
 * feed that question's id to the screens or to submitAnswer. show sets the content and stores the
 * Compose root found under the decor view. nodes, clickable, waitUntil and swipe then read that
 * root's merged semantics nodes, pumping the main looper so data loaded after the first frame gets
 * composed. Shared QuestionState is set before show whenever a screen reads it as it composes.
 */
package app.ask

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import app.workflow.PendingQuestion
import app.workflow.QuestionState
import app.workflow.SelectedAnswerer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import ui.Dimension

/** The question screens of the route graph against the stand-in backend, read from the semantics tree. */
// Each test has a sandbox of its own (an instrumented package name of its own makes one), as in
// OtpLoginScreenTest: the screens load their data after the first frame, and Compose keeps the first
// choreographer it met in a static, which stops giving frames after that sandbox's first test.
@RunWith(RobolectricTestRunner::class)
class QuestionScreensTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, started in
     * setUp and stopped in tearDown.
     */
    private val backend = StubBackend()
    /**
     * Read when the instance is built, before setUp overwrites the global, so tearDown can put
     * back the value other test classes expect.
     */
    private val savedBaseUrl = ApiConstants.BASE_URL
    /**
     * Set by setUp from the created post; reading it before setUp has run throws.
     */
    private lateinit var questionId: String
    /**
     * Assigned by show, and nodes, clickable, waitUntil and swipe all read it, so each test must
     * call show before any of them.
     */
    private lateinit var root: RootForTest

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        // Drops any session an earlier test left in the shared BackendApi, so the login below
        // starts with no token.
        BackendApi.clearSession()
        // start() returns the server's base URL, and storing it sends every BackendApi call of
        // this test to the StubBackend.
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000051"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        // The code is the StubBackend's record of the last OTP for this phone; the !! fails setUp
        // at once if requestOtp produced none.
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        // The tests wait for this exact title on screen, and nodes compares whole strings, so a
        // change here must be made in each wait as well.
        questionId = BackendApi.createPost("Where is a quiet cafe?", arrayListOf(), 3f, "Indiranagar", 12.97, 77.64, 12, null, arrayListOf()).id
    }

    @After
    fun tearDown() {
        // Undoes setUp in reverse order: the session is cleared and the base URL restored before
        // the server stops.
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.screens.myquestions"])
    fun myQuestionsListsTheUsersQuestion() {
        // The screen is built inside show's setContent, so rememberNavController runs during
        // composition as it must.
        show { QuestionComposables.answerScreen(rememberNavController()) }
        // The row carries the question's status label.
        waitUntil { nodes("Where is a quiet cafe?").isNotEmpty() && nodes("Open").isNotEmpty() }
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.screens.history"])
    fun aQuestionsHistoryShowsItsAnswers() {
        // The answer is in the StubBackend before show, so the screen's first load already
        // includes it.
        runBlocking { BackendApi.submitAnswer(questionId, "Third wave on 12th main", listOf(), arrayListOf()) }
        show { QuestionComposables.answerRatingScreen(rememberNavController(), questionId) }
        waitUntil { nodes("Third wave on 12th main").isNotEmpty() }
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.screens.answer"])
    fun answeringAQuestionSendsTheAnswer() {
        show { QuestionComposables.questionDetailScreen(rememberNavController(), questionId) }
        waitUntil { nodes("Where is a quiet cafe?").isNotEmpty() }
        // The first node that has SetText is taken as the answer field, and the text is entered
        // through that semantics action rather than through key events.
        root.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The corner bookshop"))
        // Waits until the button has an OnClick, not merely until its text exists, so the action
        // below is there to invoke.
        waitUntil { clickable("Submit answer") }
        nodes("Submit answer").first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // single() also asserts that the StubBackend holds only the question setUp posted; success
        // is judged by the stored answer, not by anything on screen.
        waitUntil { backend.state.questions.single().answers.any { it.content == "The corner bookshop" } }
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.screens.accept"])
    fun acceptingAnAnswerOpensItsChat() {
        val answerId = runBlocking { BackendApi.submitAnswer(questionId, "Blue Tokai", listOf(), arrayListOf()).id }
        show { QuestionComposables.answerDetailScreen(rememberNavController(), answerId) }
        waitUntil { clickable("Accept answer") }
        nodes("Accept answer").first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Acceptance is judged by a conversation for this question appearing in the StubBackend's
        // state.
        waitUntil { backend.state.conversations.any { it.questionId == questionId } }
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.screens.summary"])
    fun theMatchSummaryShowsTheQuestionAndItsAnswerer() {
        // The summary reads QuestionState when it composes, so both values are set before show.
        QuestionState.pendingQuestion = PendingQuestion(questionId, "Where is a quiet cafe?", "Indiranagar", emptyList())
        QuestionState.selectedAnswerer = SelectedAnswerer(userId = "u2", displayName = "Asha", distanceKm = 1.0, isExpert = false)
        show { QuestionComposables.ratingScreenEntry(rememberNavController()) }
        waitUntil { nodes("Where is a quiet cafe?").isNotEmpty() && nodes("Asha").isNotEmpty() }
    }

    // The candidate pick: a swipe to the right marks a candidate's card, which brings up its
    // Select, and a swipe to the left takes the mark off again.
    @Test
    @Config(instrumentedPackages = ["app.ask.screens.selection"], qualifiers = "w411dp-h1400dp")
    fun swipingACandidatesCardMarksItAndSwipingBackUnmarksIt() {
        runBlocking { BackendApi.submitAnswer(questionId, "Third wave on 12th main", listOf(), arrayListOf()) }
        QuestionState.pendingQuestion = PendingQuestion(questionId, "Where is a quiet cafe?", "Indiranagar", emptyList())
        show { QuestionComposables.ratingScreen(rememberNavController()) }
        waitUntil { nodes("Third wave on 12th main").isNotEmpty() }
        // A 300-pixel drag to the right must mark the card, which the next wait sees as a
        // clickable Select.
        swipe(300f)
        waitUntil { clickable("Select") }
        swipe(-300f)
        // Unmarking removes Select from the tree entirely, so an empty match is the condition.
        waitUntil { nodes("Select").isEmpty() }
    }

    /** Drags a finger [dx] pixels sideways across the candidate's answer. */
    private fun swipe(dx: Float) {
        // Every event of the drag keeps this y, taken from the centre of the answer text's bounds
        // in root coordinates.
        val at = nodes("Third wave on 12th main").first().boundsInRoot.center
        val start = SystemClock.uptimeMillis()
        (0..11).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Twelve events 16 ms apart: DOWN at step 0, MOVE at steps 1 to 10, UP at step 11. The
            // offset is dx*min(step, 10)/10, so with dx = 300 the finger is 30 px along after step
            // 1 and 300 px along at step 10, and the UP stays at 300 px.
            val event = MotionEvent.obtain(start, start + step * 16L, action, at.x + dx * minOf(step, 10) / 10, at.y, 0)
            (root as View).dispatchTouchEvent(event)
            event.recycle()
            // Moving the looper clock 16 ms per event keeps the main thread's time in step with
            // the event timestamps, so the gesture and its recomposition follow the touch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun show(content: @Composable () -> Unit) {
        // setup() takes the activity through create, start and resume, so it has a window for the
        // content.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        // The !! fails the test at once if no RootForTest is found under the decor view.
        root = findRoot(activity.window.decorView)!!
    }

    /**
     * Depth-first search that returns the view itself if it is a RootForTest, otherwise the first
     * match among its children in child order, or null.
     */
    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    /**
     * A measure and layout pass first brings freshly composed content into the tree. A node is
     * kept only when one entry of its Text list equals the given text exactly; partial matches do
     * not count.
     */
    private fun nodes(text: String) = root.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun clickable(text: String) = nodes(text).any { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is ten seconds of wall-clock time, not looper time. Each pass idles 20 ms
        // of looper time and then sleeps 20 ms so work off the main thread can finish.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Recomposition waits for the next frame, so the clock moves on by one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // After the deadline the test fails, and its message lists every text on screen, which
            // shows what the screen rendered instead.
            assertTrue(root.semanticsOwner.getAllSemanticsNodes(true).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.toString(), System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
