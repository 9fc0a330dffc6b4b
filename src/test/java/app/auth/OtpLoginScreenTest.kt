/*
 * Renders OtpLoginScreen with an AuthFlow the test holds. The test types the phone number and the
 * code straight into the flow and presses the buttons through their semantics OnClick actions.
 * After Send OTP it waits until the StubBackend records a code and a Continue button appears. It
 * then checks that an SMS Retriever receiver is registered, enters the code, and waits for
 * BackendApi to hold an access token. Each read of the tree first pumps the main looper, so
 * recompositions from the flow's state changes are visible.
 */
package app.auth

import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.otp.AuthFlow
import app.config.ApiConstants
import app.network.BackendApi
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import otp.OtpLoginScreen
import stubs.backend.StubBackend
import ui.Dimension

/** The phone sign-in screen against the stand-in backend: send the OTP, listen for its SMS, verify. */
// Its own sandbox (any instrumented package makes one): Compose keeps the first choreographer it
// met in a static, and one from an earlier test class's sandbox no longer gets frames.
@Config(instrumentedPackages = ["otp"])
@RunWith(RobolectricTestRunner::class)
class OtpLoginScreenTest {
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
    fun sendsTheOtpListensForItsSmsAndSignsIn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val flow = AuthFlow()
        // The screen gets two empty lambdas and the test's own flow, so the test can drive the
        // flow directly while the screen reflects it.
        activity.setContent { OtpLoginScreen({}, {}, flow) }
        val root = findRoot(activity.window.decorView)!!
        val phone = "+919800000003"
        flow.onUsernameChanged(phone)
        click(root, "Send OTP")
        // Both must hold: the StubBackend has the OTP request, and the screen has reached its code
        // step with a clickable Continue.
        waitUntil { backend.lastOtp(phone) != null && button(root, "Continue") }
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        // Looks through every receiver registered on the application for one whose filter has
        // SMS_RETRIEVED_ACTION.
        assertTrue(receivers.any { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) })

        flow.onOtpCodeChanged(backend.lastOtp(phone)!!)
        click(root, "Continue")
        waitUntil { BackendApi.getAccessToken() != null }
    }

    /**
     * Depth-first search that returns the view if it is a RootForTest, otherwise the first match
     * among its children, or null.
     */
    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    /**
     * Reads the merged tree without measuring first, so callers pump before calling it. A node
     * matches only when one of its Text entries equals the given text exactly.
     */
    private fun nodes(root: RootForTest, text: String) = root.semanticsOwner.getAllSemanticsNodes(true)
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun button(root: RootForTest, text: String): Boolean {
        pump()
        return nodes(root, text).any { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun click(root: RootForTest, text: String) {
        pump()
        // first throws if no clickable node has exactly this text, so the test fails at the click.
        nodes(root, text).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    // Runs the main looper's due tasks with the clock moved on, so the next frame recomposes.
    private fun pump() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before the first pump, so a state already reached returns at
        // once; the limit is ten seconds of wall-clock time.
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            pump()
            Thread.sleep(20)
        }
    }
}
