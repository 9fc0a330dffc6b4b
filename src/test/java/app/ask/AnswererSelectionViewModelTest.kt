/*
 * Drives AnswererSelectionViewModel against a StubBackend server with a logged-in user who has
 * balance: loading candidates, accepting, removing and dismissing them, the empty-tier dialog and
 * its retarget, and events from AppEventBus. The view model works asynchronously, so tests poll
 * with await, which pumps the Robolectric main looper, and then read uiState,
 * QuestionState.selectedAnswerer and the backend's recorded state. The session and QuestionState
 * are global, so setUp and tearDown reset them.
 */
package app.ask

import app.config.ApiConstants
import app.events.AppEventBus
import app.events.QuestionDispatchEmptyTier
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.QuestionCandidateDto
import app.network.routePath
import app.workflow.QuestionState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storage.FileLineStore
import stubs.backend.StubBackend
import ui.Dimension

/** Answerer selection after posting, through its view model against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AnswererSelectionViewModelTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000041"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        // A value left by an earlier test would defeat the null checks on selectedAnswerer below.
        QuestionState.selectedAnswerer = null
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms so posted work runs; at the
     * deadline it returns without failing, and the assertions that follow report the timeout.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPostedQuestionsCandidatesLoadAndAcceptingOneOpensTheChat() {
        // The question is posted and answered by the same user, so exactly one candidate is
        // expected.
        val (questionId, answerId) = runBlocking {
            val question = BackendApi.createPost("Any tailor open late?", arrayListOf(), 3f, "Indiranagar", 12.97, 77.64, 12, null, arrayListOf())
            question.id to BackendApi.submitAnswer(question.id, "The one on 12th main", listOf(), arrayListOf()).id
        }
        val viewModel = AnswererSelectionViewModel()
        viewModel.loadQuestion(questionId)
        // loadQuestion returns before the candidates arrive, so the state is polled until
        // CandidatesFound.
        await { viewModel.uiState.value.state is CandidatesFound }
        val candidate = (viewModel.uiState.value.state as CandidatesFound).candidates.single()
        assertEquals(answerId, candidate.answerId)
        // Accepting creates a conversation on the backend; the test waits for it and then checks
        // both the view state and the global selection.
        viewModel.selectAnswer(candidate)
        await { backend.state.conversations.isNotEmpty() }
        assertEquals(questionId, backend.state.conversations.single().questionId)
        assertEquals(candidate.userId, viewModel.uiState.value.selectedUserId)
        assertEquals(answerId, QuestionState.selectedAnswerer?.answerId)
    }

    @Test
    fun aFailedAcceptDropsTheSelection() {
        val viewModel = AnswererSelectionViewModel()
        // The stand-in has no answer a9, so the accept is refused.
        viewModel.selectAnswer(QuestionCandidateDto(userId = "u9", answerId = "a9", displayName = "Asha"))
        // If the selection is already null this returns at once; the asserts then check the view
        // state and the global together.
        await { viewModel.uiState.value.selectedUserId == null }
        assertNull(viewModel.uiState.value.selectedUserId)
        assertNull(QuestionState.selectedAnswerer)
    }

    @Test
    fun dialogActionsCloseTheTierDialogAndClearTheSoftSelectionOnly() {
        val viewModel = AnswererSelectionViewModel()
        // Both kinds of selection and an open dialog are set up, so each action's effect on the
        // others can be seen.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            selectedUserId = "u1", softSelectedUserId = "u2", emptyTierDialog = EmptyTierDialogState(2),
        )
        // Kind 0 only closes the dialog; kind 2 clears the soft selection and leaves the hard one.
        DialogActions(viewModel, 0).invoke()
        assertNull(viewModel.uiState.value.emptyTierDialog)
        assertEquals("u2", viewModel.uiState.value.softSelectedUserId)
        DialogActions(viewModel, 2).invoke()
        assertNull(viewModel.uiState.value.softSelectedUserId)
        assertEquals("u1", viewModel.uiState.value.selectedUserId)
    }

    @Test
    fun retargetingToATierWithNobodyOpensTheEmptyTierDialogForIt() {
        val questionId = runBlocking {
            BackendApi.createPost("Who repairs watches?", arrayListOf(), 3f, "Malleshwaram", 13.0, 77.57, 12, 3, arrayListOf()).id
        }
        val viewModel = AnswererSelectionViewModel()
        viewModel.questionId = questionId
        viewModel.uiState.value = viewModel.uiState.value.copy(emptyTierDialog = EmptyTierDialogState(3))
        // Kind 3 retargets from the dialog's tier; with nobody in the next tier down, the dialog
        // opens again for tier 2 and no error is recorded.
        DialogActions(viewModel, 3).invoke()
        await { !viewModel.uiState.value.retargetInFlight }
        assertEquals(EmptyTierDialogState(2), viewModel.uiState.value.emptyTierDialog)
        assertNull(viewModel.uiState.value.retargetError)
    }

    @Test
    fun anEmptyTierEventForTheShownQuestionOpensTheDialog() {
        val viewModel = AnswererSelectionViewModel()
        viewModel.questionId = "q7"
        // Events emitted before the view model subscribes could be lost, so the test waits for a
        // subscriber first.
        await { AppEventBus.appEvents.subscriptionCount.value > 0 }
        runBlocking {
            // The event for q8 comes first and must be ignored; only the one for the shown
            // question q7 opens the dialog, with its tier 2.
            AppEventBus.appEvents.emit(QuestionDispatchEmptyTier("q8", 1))
            AppEventBus.appEvents.emit(QuestionDispatchEmptyTier("q7", 2))
        }
        await { viewModel.uiState.value.emptyTierDialog != null }
        assertEquals(EmptyTierDialogState(2), viewModel.uiState.value.emptyTierDialog)
    }

    // The candidate actions (AnswerActionHandler): a removal takes the candidate off for good, with
    // only its own selection; the stand-in drops its answer from the candidates.
    @Test
    fun removingACandidateClearsOnlyItsSelectionAndTakesItsAnswerOffTheCandidates() {
        val (questionId, answerId) = runBlocking {
            val question = BackendApi.createPost("Any tailor open late?", arrayListOf(), 3f, "Indiranagar", 12.97, 77.64, 12, null, arrayListOf())
            question.id to BackendApi.submitAnswer(question.id, "The one on 12th main", listOf(), arrayListOf()).id
        }
        val viewModel = AnswererSelectionViewModel()
        viewModel.questionId = questionId
        viewModel.uiState.value = viewModel.uiState.value.copy(selectedUserId = "u1", softSelectedUserId = "u2")
        // Kind 1 removes u1: its hard selection goes, the soft one on u2 stays, and u1 is in
        // seenIds, all checked without waiting.
        AnswerActionHandler(viewModel, 1).invoke(QuestionCandidateDto(userId = "u1", answerId = answerId, displayName = "Asha"))
        assertNull(viewModel.uiState.value.selectedUserId)
        assertEquals("u2", viewModel.uiState.value.softSelectedUserId)
        assertTrue("u1" in viewModel.seenIds)
        // The removal reaches the backend asynchronously; once the answer is flagged removed,
        // fetchCandidates returns none.
        await { backend.state.questions.single().answers.single().removed }
        assertEquals(0, runBlocking { BackendApi.fetchCandidates(questionId) }.size)
    }

    // A candidate without an answer is not dismissed; a dismissal the backend refuses still counts,
    // so the next one of the same candidate is reported as a reopen.
    @Test
    fun onlyACandidateWithAnAnswerIsDismissedAndARefusedDismissalStillCounts() {
        // The shared FileLineStore instance is reset before the view model is made, so the later
        // reads go through getInstance.
        FileLineStore.instance = null
        val viewModel = AnswererSelectionViewModel()
        viewModel.questionId = "q9" // the stand-in has no such question and refuses each request
        val dismiss = AnswerActionHandler(viewModel, 2)
        // Without an answerId nothing is dismissed, so dismissedIds stays empty.
        dismiss(QuestionCandidateDto(userId = "u1", displayName = "Asha"))
        assertEquals(emptySet<String>(), viewModel.dismissedIds)
        // The same candidate is dismissed twice; the backend refuses both, yet the second is
        // logged as a reopen.
        dismiss(QuestionCandidateDto(userId = "u1", answerId = "a1", displayName = "Asha"))
        dismiss(QuestionCandidateDto(userId = "u1", answerId = "a1", displayName = "Asha"))
        await { FileLineStore.getInstance().readLines().isNotEmpty() }
        // Exactly one line is written, and it carries the candidate_reopened event type.
        assertTrue(FileLineStore.getInstance().readLines().single().contains("\"event_type\":\"candidate_reopened\""))
    }
}
