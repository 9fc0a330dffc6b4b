/*
 * Tests the ask screen's post path against a StubBackend session. PostSubmitJob posts the
 * question, saves the ping count as a preference and sets QuestionState.pendingQuestion.
 * SubmitAction starts that job in a given coroutine scope. The loading, errorMessage and status
 * holders are shared fields that each test reads after the job. setUp clears pendingQuestion, so
 * each test's check sees only its own post.
 */
package app.ask

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.config.ApiConstants
import app.location.ui.MapLocation
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import app.workflow.QuestionState
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The ask screen's post job against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PostSubmitJobTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000031"
    /**
     * Starts true, so the rate-limit test can see the job set it to false.
     */
    private val loading = mutableStateOf(true)
    private val errorMessage = mutableStateOf<String?>(null)
    /**
     * Starts as Submitting, so a later Idle shows that the job reset it.
     */
    private val status = mutableStateOf(SubmitState.Submitting)

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        QuestionState.pendingQuestion = null
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * The ping count of 7 and the location label "Indiranagar" in this job are what the first test
     * finds on the server and in pendingQuestion.
     */
    private fun job(text: String, tags: List<String>) = PostSubmitJob(
        AnswerCountViewModel(), mutableListOf(), mutableStateOf(tags), NavController(RuntimeEnvironment.getApplication()),
        mutableIntStateOf(7), mutableStateOf(text), mutableStateOf(MapLocation(12.97, 77.64, "Indiranagar")),
        mutableFloatStateOf(90_000f), mutableStateOf(null), loading, errorMessage, status,
    )

    @Test
    fun aPostedQuestionBecomesThePendingQuestionWithItsPingCountAndTagsOnTheServer() = runBlocking {
        // The surrounding spaces are trimmed from the body; "#health" becomes "health" and
        // "open#late" becomes "late", so each tag is the part after its '#'.
        job("  Where is the nearest pharmacy?  ", listOf("#health", "open#late")).run()
        val posted = backend.state.questions.single()
        assertEquals("Where is the nearest pharmacy?", posted.body)
        assertEquals(listOf("health", "late"), posted.tags)
        assertEquals(posted.id, QuestionState.pendingQuestion!!.questionId)
        assertEquals("Indiranagar", QuestionState.pendingQuestion!!.locationLabel)
        val user = backend.state.users.values.first { it.phone == phone }
        // The count given to the job is saved on the server as the user's answerer_ping_count
        // preference.
        assertEquals(7, user.preferences["answerer_ping_count"]!!.jsonPrimitive.int)
        assertEquals(SubmitState.Idle, status.value)
    }

    @Test
    fun aRateLimitedPostShowsTheWaitAndClearsLoading() = runBlocking {
        // The backend allows one post; the direct createPost below uses it up, so the job's post
        // is refused.
        backend.rateLimit = 1
        BackendApi.createPost("Any good bakery open now?", arrayListOf(), 5f, "Koramangala", 12.93, 77.62, 12, null, arrayListOf())
        job("Any good bakery open now?", emptyList()).run()
        // Only the first post was stored.
        assertEquals(1, backend.state.questions.size)
        assertFalse(loading.value)
        // Only the start of the message is checked, so the wait time it shows can vary.
        assertEquals(true, errorMessage.value!!.startsWith("We're a bit busy — try again in "))
        assertEquals(null, QuestionState.pendingQuestion)
        assertEquals(SubmitState.Idle, status.value)
    }

    @Test
    fun thePostButtonStartsTheJobWithSubmittingShownAtOnce() {
        runBlocking {
            // invoke() uses runBlocking's scope, so runBlocking does not return until the job it
            // starts has finished.
            SubmitAction(
                this, loading, status, AnswerCountViewModel(), mutableStateListOf<LocalAttachment>(), mutableStateOf(listOf("#food")),
                NavHostController(RuntimeEnvironment.getApplication()), mutableIntStateOf(5), mutableStateOf("Best dosa near MG Road?"),
                mutableStateOf(MapLocation(12.97, 77.6, "MG Road")), mutableFloatStateOf(60_000f), mutableStateOf<Int?>(null),
                mutableStateOf(false), errorMessage,
            ).invoke()
            // Right after invoke returns, before the launched job has run, loading reads false and
            // status reads Submitting.
            assertFalse(loading.value)
            assertEquals(SubmitState.Submitting, status.value)
        }
        // After runBlocking returns, the job has posted the question and set the status back to
        // Idle.
        assertEquals("Best dosa near MG Road?", backend.state.questions.single().body)
        assertEquals(SubmitState.Idle, status.value)
    }
}
