/*
 * Logs a test user in over OTP against a StubBackend server, runs AnswererLoader for a real
 * question, and checks how it merges fetched answerers into ActiveUsers and how it records the
 * view count and load errors in AnswererPickerViewModel. Each test gets a fresh session and
 * server, and BASE_URL is restored afterwards.
 */
package app.ask

import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.QuestionCandidateDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** The answerer picker's loader against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AnswererLoaderTest {
    private val backend = StubBackend()
    /**
     * Kept so tearDown can point the API back once this server stops.
     */
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000033"
    private val viewModel = AnswererPickerViewModel()

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        // BASE_URL must name the started server before any request, so this runs ahead of the OTP
        // calls.
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        // The code is read back from the backend, which recorded it when requestOtp ran.
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        // ActiveUsers is global state; clearing it keeps users from another test out of this one.
        ActiveUsers.usersFlow.value = emptyList()
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun fetchedAnswerersReplaceTheirOldEntryInPlaceAndTheViewCountLoads() = runBlocking {
        val question = BackendApi.createPost("Any good bakery open now?", arrayListOf(), 3f, "Koramangala", 12.93, 77.62, 12, null, arrayListOf())
        val answer = BackendApi.submitAnswer(question.id, "Try the one on 5th block", listOf("food"), arrayListOf())
        BackendApi.postQuestionView(question.id)
        val me = backend.state.users.values.first { it.phone == phone }.id
        // A stale entry for the logged-in user is seeded ahead of an unrelated one, to check both
        // the merge and the order.
        ActiveUsers.usersFlow.value = listOf(
            QuestionCandidateDto(userId = me, displayName = "stale"),
            QuestionCandidateDto(userId = "other", displayName = "Other"),
        )
        // The loader is a suspend function of the scope, invoked directly here once with each
        // value of its flag.
        AnswererLoader(question.id, viewModel, true)(this)
        AnswererLoader(question.id, viewModel, false)(this)
        val users = ActiveUsers.usersView.value
        // The order stays as seeded: the user's entry keeps first place and now carries its answer
        // id, while "other", unknown to the backend, has none.
        assertEquals(listOf(me, "other"), users.map { it.userId })
        assertEquals(listOf(answer.id, null), users.map { it.answerId })
        assertEquals(1, viewModel.uiState.value.questionViews)
    }

    @Test
    fun aFailedFetchShowsAnErrorOnlyWhenNothingLoadedYet() = runBlocking {
        // With the server stopped every request fails, so the first load has nothing to show and
        // reports Error.
        backend.stop()
        AnswererLoader("q1", viewModel, true)(this)
        assertEquals(true, viewModel.uiState.value.state is Error)
        // Success here stands for a list that is already loaded; a second failure then leaves that
        // state untouched.
        viewModel.uiState.value = viewModel.uiState.value.copy(state = ViewStatus.Success)
        AnswererLoader("q1", viewModel, true)(this)
        assertEquals(ViewStatus.Success, viewModel.uiState.value.state)
    }
}
