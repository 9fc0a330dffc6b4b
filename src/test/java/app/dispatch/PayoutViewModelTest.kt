/*
 * Drives PayoutViewModel against a StubBackend with a user signed in through OTP and given 100_000
 * paise. The tests save payout details and then quote and confirm a withdrawal. They check that a
 * withdrawal is refused when no details are saved, and that the last good quote survives a refused
 * one. The last test shows saved details on the WithdrawalRoute screen. State is read by polling
 * viewModel.state while the main looper runs. That last test also builds a ComponentActivity,
 * composes the route into it and reads texts from its semantics tree.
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
import app.network.KycSubmitRequest
import app.network.PayoutDetails
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import ui.Dimension

/** Payout details, quotes and withdrawals through the payout view model against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PayoutViewModelTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000005"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        // The balance is set directly on the server's user record after login, so every test
        // starts from 100_000 paise.
        backend.state.users.values.first { it.phone == phone }.balancePaise = 100_000
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Polls until done holds or 10 seconds pass, then returns the latest state either way, so a
     * timeout shows up as a failed assertion on that state.
     */
    private fun awaitState(viewModel: PayoutViewModel, done: (WalletWithdrawUiState) -> Boolean): WalletWithdrawUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.state.value) && System.currentTimeMillis() < deadline) {
            // Moves the main looper's clock on too, for the quote's debounce delay.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return viewModel.state.value
    }

    @Test
    fun savedPayoutDetailsAreWhereAQuotedWithdrawalGoes() {
        val viewModel = PayoutViewModel()
        viewModel.start(false)
        // start(false) for a user with no saved payout details opens the details sheet.
        assertTrue(awaitState(viewModel) { it.showPayoutDetailsSheet }.showPayoutDetailsSheet)
        viewModel.submitPayoutDetails("A Person", "1234567890", "HDFC0000001")
        awaitState(viewModel) { it.payoutDetailsSubmitState is SuccessResult }
        // The amount is typed as rupee text, so 400 becomes a quote of 40_000 requested paise.
        viewModel.onAmountChanged("400")
        val quote = awaitState(viewModel) { it.quoteState is SuccessResult2 }.quoteState as SuccessResult2
        assertEquals(40_000, quote.quote.requestedPaise)
        viewModel.onConfirmClicked()
        val result = (awaitState(viewModel) { it.submitState is SuccessResult }.submitState as SuccessResult).result
        // Confirming spends the quoted 40_000 of the 100_000 paise, leaving 60_000 both in the
        // result and on the server, and the result names the account just saved.
        assertEquals(60_000, result.newBalancePaise)
        assertEquals("1234567890", result.accountNumber)
        assertEquals(60_000, runBlocking { BackendApi.getWalletBalance() }.balancePaise)
        // A later visit loads what was saved.
        val later = PayoutViewModel()
        // A new view model with start(true) reads the saved details back from the server.
        later.start(true)
        val loaded = awaitState(later) { it.payoutDetails is PayoutDetailsLoaded }.payoutDetails as PayoutDetailsLoaded
        assertEquals(PayoutDetails("A Person", "1234567890", "HDFC0000001"), loaded.details)
    }

    @Test
    fun withoutPayoutDetailsTheScreenAsksForThemAndAWithdrawalIsRefused() {
        val viewModel = PayoutViewModel()
        viewModel.start(false)
        assertTrue(awaitState(viewModel) { it.showPayoutDetailsSheet }.showPayoutDetailsSheet)
        // withdraw is called directly without a quote, and the server answers with a kyc_required
        // error while the balance stays at 100_000.
        viewModel.withdraw(40_000)
        val state = awaitState(viewModel) { it.submitState is ErrorMessage }
        assertTrue((state.submitState as ErrorMessage).message.contains("kyc_required"))
        assertEquals(100_000, runBlocking { BackendApi.getWalletBalance() }.balancePaise)
    }

    @Test
    fun aRefusedQuoteKeepsTheLastQuotedAmount() {
        val viewModel = PayoutViewModel()
        // A successful quote records its amount in lastQuotedAmount, and the refused quote below
        // leaves it at 30_000.
        viewModel.verifyAmount(30_000)
        awaitState(viewModel) { it.quoteState is SuccessResult2 }
        assertEquals(30_000, viewModel.lastQuotedAmount)
        // 500_000 is more than the 100_000 balance, and this quote comes back as ErrorResult2.
        viewModel.verifyAmount(500_000)
        val state = awaitState(viewModel) { it.quoteState is ErrorResult2 }
        assertTrue(state.quoteState is ErrorResult2)
        assertEquals(30_000, viewModel.lastQuotedAmount)
    }

    /**
     * Collects every Text semantics value depth first, each node's own text before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    @Test
    fun theWithdrawalScreenShowsTheSavedPayoutAccount() {
        // The details are saved through submitKyc before any view model exists, so the screen's
        // load finds them on the server.
        runBlocking { BackendApi.submitKyc(KycSubmitRequest(legalName = "A Person", bankAccountNumber = "1234567890", ifscCode = "HDFC0000001")) }
        val app = RuntimeEnvironment.getApplication()
        // Registering ComponentActivity in the shadow package manager lets Robolectric build and
        // launch it.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The route's viewModel() finds this instance, loaded before the first composition.
        val viewModel = ViewModelProvider(activity)[PayoutViewModel::class.java]
        viewModel.start(true)
        awaitState(viewModel) { it.payoutDetails is PayoutDetailsLoaded }
        // 100_000 paise is expected to show as 1000.00, and the saved account as A/c 1234567890.
        activity.setContent { MaterialTheme(darkTheme = false) { WithdrawalRoute(rememberNavController(), 100_000, true) } }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The content view's first child is the view that setContent added, and that view's first
        // child is cast to ViewRootForTest to reach the semantics owner.
        val root = ((contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        // The unmerged tree keeps each Text node separate, so every label is its own entry in the
        // list.
        val shown = texts(root.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), shown.containsAll(listOf("Withdraw", "1000.00", "Payout account", "A Person", "A/c 1234567890")))
    }
}
