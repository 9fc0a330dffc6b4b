/*
 * Starts MainActivity under Robolectric against a StubBackend and waits, by polling the Compose
 * semantics tree, for where the start lands. Without a session it should be the phone sign-in, and
 * with a session of a pending account the name step. A third test reads the checkout's preload
 * view by reflection and checks that onPaymentError forwards its code and message to
 * PaymentBusStub.events. setUp and tearDown swap BASE_URL and clear the session as the other
 * backend tests do.
 */
package org.telnelia.get_info

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsNode
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import app.route.AppRoute
import app.startup.Ready
import android.webkit.WebView
import com.razorpay.Checkout
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import payment.PaymentBusStub
import payment.PaymentErrorStub
import kotlinx.coroutines.runBlocking
import app.network.BackendApi
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** The launcher activity's start: splash, runtime config from the stand-in, then the sign-in route without a session or the name step with one. */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["org.telnelia.get_info"])
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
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
    fun withoutASessionTheStartEndsOnThePhoneSignIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        // Each check idles the looper; the loop fails after 20 seconds of wall-clock time, not
        // looper time.
        while (!hasButton(activity.window.decorView, "Send OTP")) {
            assertTrue("the sign-in screen did not show", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    @Test
    fun withASessionOfAPendingAccountTheStartEndsOnTheNameStep() {
        val phone = "+919800000099"
        runBlocking {
            BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
            BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        // The name step is recognized by its text field's IME action, not by any label text.
        while (!hasNode(activity.window.decorView) { it.config.getOrNull(SemanticsActions.OnImeAction) != null }) {
            assertTrue("the name step did not show", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
        // Besides the screen, the activity's start state must have settled on the profile setup
        // route.
        assertEquals(Ready(AppRoute.ProfileSetup), activity.uiState.getState().value)
    }

    @Test
    fun theCheckoutIsPreloadedAtTheStartAndItsResultsReachThePaymentBus() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work that the start posted to the main looper before the preload view is read.
        shadowOf(Looper.getMainLooper()).idle()
        // sPreloadView is a private static of Checkout, read by reflection; the cast fails the
        // test if it holds something other than a WebView.
        val preload = Checkout::class.java.getDeclaredField("sPreloadView").apply { isAccessible = true }.get(null) as WebView
        assertEquals("https://api.razorpay.com/v1/checkout/public", shadowOf(preload).lastLoadedUrl)
        // No payment is made here: only this call delivers a result, as the checkout would.
        val received = runBlocking {
            coroutineScope {
                // UNDISPATCHED runs the collector up to its suspension in first() before the error
                // is reported, so the event cannot be emitted before anyone listens.
                val first = async(start = CoroutineStart.UNDISPATCHED) { PaymentBusStub.events.first() }
                activity.onPaymentError(Checkout.PAYMENT_CANCELED, "cancelled", null)
                first.await()
            }
        }
        assertEquals(PaymentErrorStub(Checkout.PAYMENT_CANCELED, "cancelled"), received)
    }

    private fun hasButton(decor: View, text: String): Boolean = hasNode(decor) { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /**
     * Idles the main looper 20 ms per call, then searches every unmerged node of the first Compose
     * root found in the window.
     */
    private fun hasNode(decor: View, match: (SemanticsNode) -> Boolean): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val root = findRoot(decor) ?: return false
        return root.semanticsOwner.getAllSemanticsNodes(true).any(match)
    }

    /**
     * Depth-first search that returns the view itself when it is a Compose root, else the first
     * root among its children; it returns null while no root exists yet, so hasNode answers false
     * and the caller keeps polling.
     */
    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }
}
