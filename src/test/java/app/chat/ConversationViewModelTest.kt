/*
 * Runs one accepted-answer conversation end to end. setUp signs in through the OTP flow against a
 * StubBackend whose start() supplies the base URL, then posts a question, answers it and accepts
 * the answer to get a conversation id. It opens that conversation in a ConversationViewModel and
 * waits until the view model can send. Each test drives the view model or a UI action object, then
 * checks both uiState and the StubBackend's recorded state. BackendApi's session and
 * ApiConstants.BASE_URL are process-wide, so setUp clears and repoints them, and tearDown restores
 * them before stopping the server.
 */
package app.chat

import app.config.ApiConstants
import app.network.AuthPaths
import app.network.ConversationPaths
import app.network.CreateVideoInviteRequestDto
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.postVideoInviteCall
import app.network.VideoInviteRole
import app.network.routePath
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import ui.Dimension

/** A conversation through its view model and its socket against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {
    private val backend = StubBackend()
    /**
     * Read when the instance is built, before setUp repoints the global, so tearDown can put the
     * original base URL back.
     */
    private val savedBaseUrl = ApiConstants.BASE_URL
    private lateinit var conversationId: String
    private lateinit var viewModel: ConversationViewModel

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000007"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        // The OTP is read back from the StubBackend's record of what it issued for this phone, and
        // the !! fails setUp if none was issued.
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.userByPhone(phone).balancePaise = 10_000 // posting takes the question fee
        val question = BackendApi.createPost("Is the market open today?", arrayListOf(), 3f, "Malleshwaram", 13.0, 77.57, 12, null, arrayListOf())
        val answer = BackendApi.submitAnswer(question.id, "Yes, till nine", listOf(), arrayListOf())
        conversationId = BackendApi.acceptAnswer(answer.id).data!!.conversationId!!
        viewModel = ConversationViewModel()
        viewModel.loadConversation(conversationId)
        // setUp goes no further until the view model reports canSendMessages, so every test starts
        // with the conversation loaded.
        await { viewModel.uiState.value.canSendMessages }
    }

    @After
    fun tearDown() {
        // Cancelled before backend.stop(), so the view model's running work ends before the server
        // goes away.
        viewModel.activeJob?.cancel()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Polls done() every 20 ms while draining the Robolectric main looper. After 10 seconds it
     * returns without throwing, so the assertions that follow are what report a timeout.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSentMessageReachesTheConversation() {
        runBlocking { sendRequest(VideoInviteRole.Asker, "See you there", null, viewModel) }
        await { viewModel.uiState.value.messages.isNotEmpty() }
        assertEquals(listOf("See you there"), viewModel.uiState.value.messages.map { it.text })
        // One message on the server shows the send reached the backend once, and not only the
        // local ui state.
        assertEquals(1, backend.state.conversations.single { it.id == conversationId }.messages.size)
    }

    @Test
    fun aPickedFileGoesOutAsAnAttachmentMessage() {
        val context = RuntimeEnvironment.getApplication()
        // Three known bytes in the app's cache dir let the upload be compared byte for byte on the
        // server side.
        val file = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        MediaPickCallback(context, viewModel, 0).invoke(android.net.Uri.fromFile(file))
        await { viewModel.uiState.value.messages.isNotEmpty() }
        val key = viewModel.uiState.value.messages.single().attachmentKeys.single()
        assertTrue(key in viewModel.uiState.value.attachments)
        assertEquals(listOf<Byte>(4, 5, 6), backend.state.attachments[key]!!.bytes.toList())
    }

    @Test
    fun acceptingAVideoInviteAnswersItOnTheServer() {
        val path = routePath(ConversationPaths.conversationsPath / conversationId / "video-invites")
        // The invite is created over HTTP with the Answerer role, and the Asker then responds to
        // it through the action.
        val invite = runBlocking { BackendApi.postVideoInviteCall(path, CreateVideoInviteRequestDto(VideoInviteRole.Answerer)) }
        // With 0 as the last argument, the server's stored invite is expected to end accepted, as
        // the checks below read back.
        RespondToRequestAction(viewModel, conversationId, invite, VideoInviteRole.Asker, 0).invoke()
        val stored = { backend.state.conversations.single { it.id == conversationId }.invites.single() }
        // Waits for the status to leave pending rather than for accepted, so a wrong outcome
        // reaches the assertion instead of running out the clock.
        await { stored()["status"]!!.jsonPrimitive.content != "pending" }
        assertEquals("accepted", stored()["status"]!!.jsonPrimitive.content)
        assertEquals("asker", stored()["responder_role"]!!.jsonPrimitive.content)
        // Accepting starts the user's session of the call, the one the stand-in handed out.
        await { viewModel.uiState.value.placeholder is Active }
        val session = backend.state.conversations.single { it.id == conversationId }.sessions.single()
        assertEquals(session["room_name"]!!.jsonPrimitive.content, (viewModel.uiState.value.placeholder as Active).session.roomName)
    }

    @Test
    fun aDeclinedInviteClosesItsCardAndACallWithoutAnAcceptedInviteShowsWhy() {
        val path = routePath(ConversationPaths.conversationsPath / conversationId / "video-invites")
        val invite = runBlocking { BackendApi.postVideoInviteCall(path, CreateVideoInviteRequestDto(VideoInviteRole.Answerer)) }
        viewModel.uiState.value = viewModel.uiState.value.copy(placeholder = CallingState(invite))
        // With 1, the same action declines, and the placeholder leaving the CallingState set above
        // for Offline is the card closing.
        RespondToRequestAction(viewModel, conversationId, invite, VideoInviteRole.Asker, 1).invoke()
        await { viewModel.uiState.value.placeholder == Offline }
        assertEquals(Offline, viewModel.uiState.value.placeholder)
        // With the only invite declined, joinVideo ends in an Invite placeholder whose
        // conversationId text must contain no_accepted_invite. The assertion prints that text if
        // it does not.
        viewModel.joinVideo(conversationId, VideoInviteRole.Asker)
        await { viewModel.uiState.value.placeholder is Invite }
        val shown = viewModel.uiState.value.placeholder as Invite
        assertTrue(shown.conversationId, "no_accepted_invite" in shown.conversationId)
    }
}
