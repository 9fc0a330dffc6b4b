/*
 * Composes the app's navigation graph in a Robolectric activity as a logged-in user, then files a
 * bug report through semantics actions: clicks, text entry and an answered content-picker intent.
 * The ticket the StubBackend stored is checked afterwards. The lookup helpers re-measure the root
 * and fetch all nodes on each call, so every lookup sees the latest layout. waitUntil advances the
 * main looper in 20 ms steps until a condition holds or 10 seconds pass.
 */
package app.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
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
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The help & support form of the route graph, filled and sent through its own controls against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    /**
     * This is assigned once the activity has content, and every lookup helper below reads it.
     */
    private lateinit var root: RootForTest

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000061"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    // A sandbox of its own (see QuestionScreensTest): the screen loads the user's questions after its first frame.
    @Test
    @Config(instrumentedPackages = ["app.support.screen"])
    fun aFilledFormWithAPhotoFilesATicket() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { drawNavigationContent(rememberNavController()) }
        // The compose root is found by walking the decor view, not by assuming a fixed child
        // position.
        root = findRoot(activity.window.decorView)!!
        // The "Bug Report" button is clicked only once a clickable node with that text exists.
        waitUntil { clickable("Bug Report") }
        click("Bug Report")
        // The test waits until choosing the type has filled the first editable field with "Bug
        // Report", then writes into the second field; the assertions below read that second text
        // back as the description.
        waitUntil { fields().firstOrNull()?.config?.get(SemanticsProperties.EditableText)?.text == "Bug Report" }
        // SetText replaces the second field's text directly, in place of typed input.
        fields()[1].config[SemanticsActions.SetText].action!!(AnnotatedString("The wallet screen stays blank"))

        click("Photo")
        val shot = File(activity.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Clicking "Photo" starts an activity for result, which Robolectric records. The test
        // checks that it is a GET_CONTENT request and answers with RESULT_OK and the file's URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))

        waitUntil { clickable("Submit Ticket") }
        click("Submit Ticket")
        // The confirmation text is expected after the backend has accepted the ticket.
        waitUntil { nodes("Ticket submitted \u2014 our team will review").isNotEmpty() }
        val ticket = backend.state.tickets.single()
        assertEquals("bug_report", ticket["ticket_type"]!!.jsonPrimitive.content)
        assertEquals("Bug Report", ticket["subject"]!!.jsonPrimitive.content)
        assertEquals("The wallet screen stays blank", ticket["description"]!!.jsonPrimitive.content)
        val metadata = ticket["metadata"]!!.jsonObject
        assertEquals("1", metadata["attachment_count"]!!.jsonPrimitive.content)
        assertNotNull(backend.state.attachments[metadata["attachment_0_key"]!!.jsonPrimitive.content])
        // The new ticket's id must be shown somewhere on screen.
        assertTrue(nodes(ticket["id"]!!.jsonPrimitive.content).isNotEmpty())
    }

    /**
     * Depth-first over the view tree; returns the first view implementing RootForTest, or null if
     * there is none.
     */
    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    /**
     * Layout runs first so nodes reflect the latest state. Passing true returns the merged tree,
     * where a button's text is part of the clickable node, which clickable and click rely on.
     */
    private fun all() = root.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)

    /**
     * A node matches when any of its Text values equals the given text exactly.
     */
    private fun nodes(text: String) = all().filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun fields() = all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun clickable(text: String) = nodes(text).any { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * The first matching node with OnClick is clicked; first() throws if there is none.
     */
    private fun click(text: String) {
        nodes(text).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Each round sends snapshot changes and idles the looper for 20 ms, then checks the condition.
     * After 10 seconds the assertion fails, and every visible text becomes the failure message.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue(all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.toString(), System.currentTimeMillis() < end)
            // The real-time pause lets work on other threads progress between rounds.
            Thread.sleep(20)
        }
    }
}
