package org.telnelia.get_info

import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.firebase.messaging.RemoteMessage
import org.telnelia.get_info.notifications.FCMNotificationService
import stubs.backend.StubBackend
import ui.Dimension

/**
 * The start as a device makes it, with a stored session of an active account: Home shows, the
 * process lifecycle (started by the manifest's initializer) runs the event stream while the app is
 * in the foreground, and a new push token (Firebase initialized by its provider) reaches the backend;
 * each push in the shade, tapped, opens its own screen.
 */
// Its own sandbox: the process lifecycle and Firebase are set up once a sandbox, for its first application.
@Config(instrumentedPackages = ["org.telnelia.get_info.notifications"])
@RunWith(RobolectricTestRunner::class)
class ForegroundStartTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun withASessionHomeShowsTheEventStreamRunsAndANewPushTokenIsRegistered() {
        val phone = "+919800000077"
        val user = backend.state.userByPhone(phone).apply { fullName = "Meera S"; status = "active" }
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, null))
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        }
        val (_, reader) = ScreenReader.launch()
        reader.waitFor("History")
        reader.waitUntil("a stream subscriber") { backend.state.events.subscriptionCount.value > 0 }

        Robolectric.buildService(FCMNotificationService::class.java).create().get().onNewToken("push-token-1")
        reader.waitUntil("the token in the stand-in") { user.pushToken == "push-token-1" }
    }

    @Test
    @Config(instrumentedPackages = ["org.telnelia.get_info.push"])
    fun eachPushTappedOpensItsOwnScreenInEitherOrder() {
        val phone = "+919800000078"
        backend.state.userByPhone(phone).apply { fullName = "Meera S"; status = "active" }
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, null))
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        }
        val (controller, reader) = ScreenReader.launch()
        reader.waitFor("History")
        // Two pushes as the app receives them, a chat message and then a new answer.
        val service = Robolectric.buildService(FCMNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Chat", "navigate_to" to "conversations")).build())
        reader.pump()  // a later time (the clock Robolectric runs), so the next push gets its own id
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Answer", "kind" to "new_answer")).build())
        val shade = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        fun tap(title: String): String {
            shade.single { it.extras.getString("android.title") == title }.contentIntent.send()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            controller.newIntent(intent)  // the started intent reaches the running MainActivity
            return intent.getStringExtra("navigate_to")!!
        }
        // The bottom bar's selected tab names the screen open.
        fun opened(tab: String) = reader.waitUntil("the $tab tab") {
            reader.nodes().any { it.config.getOrNull(SemanticsProperties.Selected) == true && reader.label(it) == tab }
        }
        assertEquals("my_questions", tap("Answer"))
        opened("History")
        assertEquals("conversations", tap("Chat"))
        opened("Chats")
    }
}
