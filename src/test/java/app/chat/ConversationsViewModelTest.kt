/*
 * Checks ConversationsViewModel against a StubBackend. setUp signs a user in through the OTP flow
 * and funds them, and openChat creates a question and accepts an answer to it. Each test then
 * builds the view model and waits on its uiState. One test sends a ConversationUpdatedEvent
 * through AppEventBus to show that the list reloads. The last test exercises the
 * filteredConversations rule on a hand-built ConversationsUiState without the backend.
 */
package app.chat

import app.config.ApiConstants
import app.events.AppEventBus
import app.events.ConversationUpdatedEvent
import app.network.AuthPaths
import app.network.BackendApi
import app.network.ConversationSummaryDto
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import ui.Dimension

/** The conversations list through its view model against the stand-in backend, and its search rule. */
@RunWith(RobolectricTestRunner::class)
class ConversationsViewModelTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000003"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Creates a question, answers it and accepts the answer as the same user, then returns the
     * question id, which the list entries are matched on.
     */
    private fun openChat(title: String): String = runBlocking {
        val q = BackendApi.createPost(title, arrayListOf(), 3f, "Jayanagar", 12.93, 77.58, 12, null, arrayListOf())
        BackendApi.acceptAnswer(BackendApi.submitAnswer(q.id, "The one near the park", listOf(), arrayListOf()).id)
        q.id
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theListLoadsTheUsersConversationsFromTheServer() {
        val questionId = openChat("Which clinic is open on Sunday?")
        val viewModel = ConversationsViewModel()
        // The view model loads on construction, since nothing here starts it, and isLoading going
        // false marks the first load done.
        await { !viewModel.uiState.value.isLoading }
        val state = viewModel.uiState.value
        assertNull(state.error)
        assertEquals(listOf(questionId), state.all.map { it.questionId })
    }

    @Test
    fun aConversationUpdateReloadsTheList() {
        openChat("Which clinic is open on Sunday?")
        val viewModel = ConversationsViewModel()
        await { !viewModel.uiState.value.isLoading }
        // Opened after the first load, so the list holds one entry until the event triggers a
        // reload.
        openChat("Where can I print a photo?")
        // emit waits for the collectors, which run on the main thread, so it is sent from another one.
        Thread { runBlocking { AppEventBus.appEvents.emit(ConversationUpdatedEvent) } }.start()
        await { viewModel.uiState.value.all.size == 2 }
        assertEquals(2, viewModel.uiState.value.all.size)
    }

    @Test
    fun searchMatchesNameOrTitleIgnoringCaseAndABlankQueryKeepsAll() {
        val chats = listOf(
            ConversationSummaryDto("c1", "q1", "Pharmacy nearby", "u1", "Asha", "asker", ""),
            ConversationSummaryDto("c2", "q2", "Bakery", "u2", "Ravi", "answerer", ""),
        )
        // Built with the conversations, an empty query, isLoading false and no error, and each
        // check below copies in only a new query.
        val state = ConversationsUiState(chats, "", false, null)
        // PHARM matches c1 by its title regardless of case, and ravi matches c2 by its name Ravi
        // rather than its title. A whitespace-only query counts as blank and returns the list
        // unchanged.
        assertEquals(listOf("c1"), state.copy(query = "PHARM").filteredConversations().map { it.id })
        assertEquals(listOf("c2"), state.copy(query = "ravi").filteredConversations().map { it.id })
        assertEquals(chats, state.copy(query = "  ").filteredConversations())
    }
}
