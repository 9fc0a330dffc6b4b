/*
 * Tests EventViewModel's reactions to events pushed on AppEventBus. A home data refresh reloads
 * the feed held in HomeRepository, and a chat start emits the Chat route and records the pending
 * question. setUp signs in against StubBackend and funds the account. Each test builds the view
 * model, idles the main looper so the collectors it posted start, and pushes the event from
 * another thread. It then polls with await until the result appears.
 */
package app.feed

import app.config.ApiConstants
import app.events.AppEventBus
import app.events.AppEvent
import app.events.ChatStartedEvent
import app.events.SduiDataRefreshedEvent
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import app.route.Chat
import app.workflow.QuestionState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import ui.Dimension

/** The home view model's pushed events: the feed reload and the start of a chat. */
@RunWith(RobolectricTestRunner::class)
class EventViewModelTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000012"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        // The trailing Unit makes runBlocking return Unit, so the JUnit method it backs returns
        // void.
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks so that coroutines on the
     * main thread can run. On timeout it returns silently and leaves the assertion that follows to
     * fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    // emit waits for the collectors, which run on the main thread, so it is sent from another one.
    private fun push(event: AppEvent) = Thread { runBlocking { AppEventBus.appEvents.emit(event) } }.start()

    @Test
    fun aHomeDataRefreshLoadsThePostedQuestionsIntoTheFeed() {
        val question = runBlocking { BackendApi.createPost("Any power cut today?", arrayListOf(), 3f, "Koramangala", 12.93, 77.62, 12, null, arrayListOf()) }
        // Built only for what it does when constructed; idling the looper afterwards runs the work
        // it posted to the main thread before the event is pushed.
        EventViewModel()
        ShadowLooper.idleMainLooper()
        push(SduiDataRefreshedEvent("home"))
        // This yields an empty list unless feedState is NearbyQuestions.
        val feed = { (HomeRepository.state.value.feedState as? NearbyQuestions)?.items.orEmpty() }
        await { feed().any { it.itemId == question.id } }
        assertEquals("Any power cut today?", feed().single { it.itemId == question.id }.question)
    }

    @Test
    fun aStartedChatOpensTheChatOfItsConversation() {
        val viewModel = EventViewModel()
        ShadowLooper.idleMainLooper()
        val route = CompletableDeferred<Any>()
        // Collects the first route on an IO thread because the test thread is busy polling. The
        // 100 ms sleep gives the collector time to subscribe before the push.
        CoroutineScope(Dispatchers.IO).launch { route.complete(viewModel.events.first()) }
        Thread.sleep(100)
        push(ChatStartedEvent("c42"))
        await { route.isCompleted }
        assertEquals(Chat.INSTANCE, runBlocking { route.await() })
        // pendingQuestion is global state that takes its questionId from the event's conversation
        // id.
        assertEquals("c42", QuestionState.pendingQuestion!!.questionId)
    }
}
