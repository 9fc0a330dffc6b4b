/*
 * Checks the wallet screen and WalletViewModel against a StubBackend. With a signed-in user, the
 * route shows the withdrawable balance. With no session, the view model ends in an error. Sign-in
 * happens per test through signIn, after setUp has cleared the session and repointed the base URL.
 * State is read by polling while Compose snapshot changes are flushed and the main looper's clock
 * moves forward.
 */
package app.dispatch

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.config.ApiConstants
import app.info.MaterialTheme
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import ui.Dimension

/** The wallet screen and its view model against the stand-in backend. */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["app.dispatch.screens"])
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000007"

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

    /**
     * Signs in through the OTP flow and then sets the user's balance on the server, so the balance
     * is in place before any view model loads.
     */
    private fun signIn(balancePaise: Long) = runBlocking {
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        backend.state.users.values.first { it.phone == phone }.balancePaise = balancePaise
    }

    /**
     * Polls read() for up to 30 seconds. Each pass sends pending snapshot apply notifications so
     * observers see new state, then runs the main looper 50 ms forward. It returns the last read
     * whether or not done held.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(read()) && System.currentTimeMillis() < deadline) {
                        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return read()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    @Test
    fun theWalletRouteShowsTheWithdrawableBalance() {
        signIn(12_345)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The route's viewModel() finds this instance; it has loaded before the first composition,
        // which is read without waiting for a recomposition.
        val viewModel = ViewModelProvider(activity)[WalletViewModel::class.java]
        // The view model starts loading when constructed, since nothing here tells it to start.
        await({ viewModel.uiState.value }) { it is SuccessState }
        activity.setContent { MaterialTheme(darkTheme = false) { WalletScreens.WalletRoute(rememberNavController()) } }
                // Sends the apply notifications for state written during the first composition
                // before the looper runs for 20 ms.
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root = ((contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        val shown = texts(root.unmergedRootSemanticsNode)
        // 12_345 paise is shown as 123.45, both as the withdrawable amount and inside the Withdraw
        // button's label.
        assertTrue(shown.toString(), shown.containsAll(listOf("Wallet", "Withdrawable", "123.45", "Withdraw ₹123.45")))
    }

    @Test
    fun aWalletThatFailsToLoadShowsTheError() {
        // signIn is not called here and setUp cleared the session, so the wallet load fails.
        val viewModel = WalletViewModel()
        val state = await({ viewModel.uiState.value }) { it is ErrorResult }
        assertTrue((state as ErrorResult).message.isNotBlank())
        // The refresh flag is back to false once the failed load has ended.
        assertTrue(viewModel.refreshingState.value == false)
    }
}
