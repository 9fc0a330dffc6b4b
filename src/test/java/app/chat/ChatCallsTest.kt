package app.chat

import app.config.ApiConstants
import app.config.UserProfileStore
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.telnelia.get_info.ScreenReader
import stubs.backend.StubBackend
import stubs.backend.StubConversation
import ui.Dimension

/**
 * Two users from the start (MainActivity), in the conversation about Asha's question that Bala
 * answered: each chats in their own role, Bala invites Asha to a video call and she accepts it.
 */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["app.chat.calls"])
@RunWith(RobolectricTestRunner::class)
class ChatCallsTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val asha = "+919800000201"
    private val bala = "+919800000202"
    private lateinit var conversation: StubConversation

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        UserProfileStore.resetProfile(RuntimeEnvironment.getApplication())
        ApiConstants.BASE_URL = backend.start()
        signIn(asha, "Asha Rao")
        backend.state.userByPhone(asha).balancePaise = 10_000 // posting takes the question fee
        val question = runBlocking { BackendApi.createPost("Where is a quiet cafe?", arrayListOf(), 3f, "Indiranagar", 12.97, 77.64, 12, null, arrayListOf()) }
        signIn(bala, "Bala Iyer")
        val answer = runBlocking { BackendApi.submitAnswer(question.id, "Try the one on 12th Main", listOf(), arrayListOf()) }
        signIn(asha, "Asha Rao")
        runBlocking { BackendApi.acceptAnswer(answer.id) }
        conversation = backend.state.conversations.single()
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /** A stored session of the stand-in's active account, as after a sign-in. */
    private fun signIn(phone: String, name: String) = runBlocking {
        BackendApi.clearSession()
        backend.state.userByPhone(phone).apply { fullName = name; status = "active" }
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
    }

    /** Starts the app on the signed-in user's stored session and opens the conversation from the Chats tab. */
    private fun openChat(otherName: String): Pair<ActivityController<*>, ScreenReader> {
        val (controller, reader) = ScreenReader.launch()
        reader.waitFor("Chats", 30)
        reader.tap("Chats")
        reader.waitFor(otherName)
        reader.tap(otherName)
        reader.waitFor("Video call")
        return controller to reader
    }

    private fun send(reader: ScreenReader, text: String) {
        val before = conversation.messages.size
        reader.waitUntil("the chat to connect") { reader.type(text) && reader.tap("Send") }
        reader.waitUntil("the message to arrive") { reader.pump(); conversation.messages.size > before }
    }

    private fun field(index: Int, key: String) = conversation.messages[index][key]!!.jsonPrimitive.content

    @Test
    fun eachUserChatsInTheirRoleAndTheAskerAcceptsTheAnswerersCallOnTheStandInsSession() {
        signIn(bala, "Bala Iyer")
        val (balasApp, balasChat) = openChat("Asha Rao")
        send(balasChat, "It opens at eight")
        balasChat.waitUntil("the call button") { balasChat.tap("Video call") }
        // The inviter waits: only the other user answers the invite.
        val waiting = balasChat.waitFor("Video invite pending")
        assertFalse(waiting, "Accept" in waiting)
        val invite = conversation.invites.single()
        assertEquals(backend.state.userByPhone(bala).id, invite["initiated_by"]!!.jsonPrimitive.content)
        assertEquals("answerer", invite["initiator_role"]!!.jsonPrimitive.content)
        balasApp.pause().stop().destroy()

        // Asha's app starts on her own session, as after she signs in on her phone.
        UserProfileStore.resetProfile(RuntimeEnvironment.getApplication())
        signIn(asha, "Asha Rao")
        val (_, ashasChat) = openChat("Bala Iyer")
        send(ashasChat, "Great, thanks")
        assertEquals(listOf("answerer", "asker"), conversation.messages.indices.map { field(it, "role") })
        ashasChat.waitFor("Incoming video call request")
        ashasChat.tap("Accept")
        ashasChat.waitUntil("the stand-in's session") { ashasChat.pump(); conversation.sessions.isNotEmpty() }
        assertEquals("accepted", conversation.invites.single()["status"]!!.jsonPrimitive.content)
        val session = conversation.sessions.single()
        // The chat opens the VideoCall route on that session.
        ashasChat.waitFor("Room: " + session["room_name"]!!.jsonPrimitive.content)
        assertEquals(backend.state.userByPhone(asha).id, session["participant_identity"]!!.jsonPrimitive.content)
        assertEquals("room-" + invite["id"]!!.jsonPrimitive.content, session["room_name"]!!.jsonPrimitive.content)
    }
}
