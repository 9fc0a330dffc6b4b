package app.dispatch

import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.KycSubmitRequest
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import ui.Dimension

/** Quotes and withdrawals through the payout view model against the stand-in backend. */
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
        backend.state.users.values.first { it.phone == phone }.balancePaise = 100_000
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    private fun awaitState(viewModel: PayoutViewModel, done: (PayoutUiState) -> Boolean): PayoutUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel._uiState.value) && System.currentTimeMillis() < deadline) {
            // Moves the main looper's clock on too, for the quote's debounce delay.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return viewModel._uiState.value
    }

    @Test
    fun aWithdrawalLowersTheBalance() {
        runBlocking { BackendApi.submitKyc(KycSubmitRequest("A Person", "ABCDE1234F", "1234567890", "HDFC0000001")) }
        val viewModel = PayoutViewModel()
        viewModel.withdraw(40_000)
        val state = awaitState(viewModel) { it.withdrawalStatus is SuccessResult }
        assertEquals(60_000, (state.withdrawalStatus as SuccessResult).result.newBalancePaise)
        assertEquals(60_000, runBlocking { BackendApi.getWalletBalance() }.balancePaise)
    }

    @Test
    fun aRefusedWithdrawalShowsTheServersError() {
        val viewModel = PayoutViewModel()
        viewModel.withdraw(40_000)
        val state = awaitState(viewModel) { it.withdrawalStatus is ErrorMessage }
        assertTrue((state.withdrawalStatus as ErrorMessage).message.isNotBlank())
        assertEquals(100_000, runBlocking { BackendApi.getWalletBalance() }.balancePaise)
    }

    @Test
    fun aRefusedQuoteKeepsTheLastQuotedAmount() {
        val viewModel = PayoutViewModel()
        viewModel.verifyAmount(30_000)
        awaitState(viewModel) { it.quoteStatus is SuccessResult2 }
        assertEquals(30_000, viewModel.lastQuotedAmount)
        viewModel.verifyAmount(500_000)
        val state = awaitState(viewModel) { it.quoteStatus is ErrorResult2 }
        assertTrue(state.quoteStatus is ErrorResult2)
        assertEquals(30_000, viewModel.lastQuotedAmount)
    }
}
