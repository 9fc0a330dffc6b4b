/*
 * Shows the chat screen, the inbox and a notification in a ComponentActivity against a StubBackend
 * and reads their texts from the semantics tree. setUp signs in one phone, funds it, posts a
 * question, answers it and accepts the answer, which gives the conversation id the chat tests
 * load. Each test builds its view model and waits with awaitState until it has loaded, and only
 * then calls show. awaitText then flushes snapshot changes and pumps the main looper until the
 * wanted string is among the texts under the root.
 */
package app.chat

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import java.time.Duration
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.VideoInviteRole
import app.network.routePath
import app.workflow.PendingQuestion
import app.workflow.QuestionState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import ui.Dimension

/** The chat and inbox screens and a notification against the stand-in backend, read from the semantics tree. */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["app.chat.screens"])
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private lateinit var conversationId: String
    /**
     * Holds a function rather than a node, so each call measures again and reads the current tree;
     * it stays null until show runs.
     */
    private var root: (() -> SemanticsNode)? = null

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000011"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        val question = BackendApi.createPost("Is the library open late?", arrayListOf(), 3f, "Indiranagar", 12.97, 77.64, 12, null, arrayListOf())
        val answer = BackendApi.submitAnswer(question.id, "Until ten tonight", listOf(), arrayListOf())
        // Both !! fail setUp if the accept response has no data or no conversation id.
        conversationId = BackendApi.acceptAnswer(answer.id).data!!.conversationId!!
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    private fun show(content: @Composable () -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        // Adds ComponentActivity under the application's package to the shadow package manager
        // before the activity is built.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The owner is the first child of the first child of the content view; the cast throws if
        // setContent laid the views out differently.
        root = {
            val owner = (contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
            // A lazy list composes its new rows when it is measured again.
            owner.measureAndLayoutForTest()
            owner.semanticsOwner.unmergedRootSemanticsNode
        }
    }

    /**
     * Depth-first: the node's own Text entries come first, then each child's, in child order, so
     * rows from all levels are included.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /**
     * Never fails on its own: it returns the last texts seen either way, so callers assert on the
     * list and can print it.
     */
    private fun awaitText(text: String): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var shown = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            // Recomposition waits for the next frame, so the clock moves on by one.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Calling root measures and lays out again, so rows a lazy list has just composed are
            // included.
            shown = texts(root!!())
            if (text in shown) break
            Thread.sleep(20)
        }
        return shown
    }

    private fun awaitState(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Unlike awaitText, it gives up silently at the deadline, and the assertion that follows
        // reports the failure.
        while (!done() && System.currentTimeMillis() < deadline) {
                        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    // The models load before the screen is shown, so its first composition already holds their state.
    @Test
    fun theChatScreenShowsTheConversationsMessages() {
        val viewModel = ConversationViewModel()
        // The draft for this conversation is set to empty before the view model loads it.
        QuestionState.setDraft(conversationId, "")
        viewModel.loadConversation(conversationId)
        awaitState { viewModel.uiState.value.canSendMessages }
        // The message is sent through the same view model, and the wait below makes sure it is in
        // uiState before the screen composes.
        runBlocking { sendRequest(VideoInviteRole.Asker, "Meet at the gate", null, viewModel) }
        awaitState { viewModel.uiState.value.messages.isNotEmpty() }
        show { conversationScreen(rememberNavController(), viewModel) }
        awaitText("Meet at the gate").let { assertTrue(it.toString(), "Meet at the gate" in it) }
        // Cancels the view model's running job, if there is one, so it does not keep running after
        // the test.
        viewModel.activeJob?.cancel()
    }

    @Test
    fun theChatShowsWhatTheAskerPaysForTheQuestion() {
        val viewModel = ConversationViewModel()
        // Set before loading; the test expects the 12 and "INR" given here to appear together as
        // Paid INR12.
        QuestionState.pendingQuestion = PendingQuestion(conversationId, "Is the library open late?", "", emptyList(), 12, "INR")
        viewModel.loadConversation(conversationId)
        awaitState { viewModel.uiState.value.canSendMessages }
        show { conversationScreen(rememberNavController(), viewModel) }
        awaitText("Paid INR12").let { assertTrue(it.toString(), "Paid INR12" in it && "Paid on acceptance" in it) }
        viewModel.activeJob?.cancel()
    }

    @Test
    fun theInboxListsTheConversationsQuestion() {
        val viewModel = ConversationsViewModel()
        // No load call is made here; the test only waits for isLoading to turn false before it
        // shows the inbox.
        awaitState { !viewModel.uiState.value.isLoading }
        show { inboxScreen(rememberNavController(), viewModel) }
        awaitText("Is the library open late?").let { assertTrue(it.toString(), "Is the library open late?" in it) }
    }

    @Test
    fun aNotificationShowsItsTitleAndMessage() {
        // Takes the signed-in user's first notification of type answer_received, which the answer
        // made in setUp is expected to produce; first throws if there is none.
        val notice = runBlocking { BackendApi.getNotifications() }.notifications.first { it.type == "answer_received" }
        // The returned function is invoked inside show's content with currentComposer and 0, so it
        // composes as part of that content.
        show { c.e_2(notice, true, 0, 0).invoke(currentComposer, 0) }
        val shown = awaitText("New answer")
        // Both the title and the answer's text must be on screen.
        assertTrue(shown.toString(), "New answer" in shown && "Until ten tonight" in shown)
    }
}
