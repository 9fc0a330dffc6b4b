/*
 * Signs a user in to a StubBackend and seeds their questions around the start of the current UTC
 * month. It then runs ScreenDataLoader to fill the limit, used and label states, composes
 * ResetDateDialog from them in a Robolectric ComponentActivity, and polls the dialog window's
 * semantics tree until the usage text appears. setUp points the global ApiConstants.BASE_URL and
 * the BackendApi session at the stub, and tearDown puts both back.
 */
package app.paywall

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.mutableStateOf
import app.legal.ScreenDataLoader
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import stubs.backend.StubQuestion
import ui.Dimension

/** The quota dialog against the stand-in backend, read from the dialog window's semantics tree. */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["app.paywall.screens"])
@RunWith(RobolectricTestRunner::class)
class PlanDialogTest {
    private val backend = StubBackend()
    /**
     * Kept so tearDown can restore the shared base URL after setUp points it at the stub.
     */
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000081"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        // The base URL is switched before the OTP request and login, so that lastOtp can read the
        // code the stub issued.
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        // The !! fails setup outright if the stub recorded no code for this phone.
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        val owner = backend.state.users.values.first { it.phone == phone }.id
        // Midnight UTC on the 1st of the current month; a run on the 17th gives the 1st at 00:00Z.
        val monthStart = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC)
        // two questions this month and one from the month before, which no longer counts
        for (asked in listOf(monthStart.plusSeconds(60), monthStart.plusSeconds(120), monthStart.minusSeconds(3600))) {
            backend.state.questions.add(
                StubQuestion(backend.state.nextId("q"), owner, "Where?", emptyList(), 0.0, 0.0, "", 5f, null, emptyList(), asked.toString()),
            )
        }
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Depth-first search of the view tree for the first view that is a ViewRootForTest (the
     * Compose root). It returns null when no view qualifies.
     */
    private fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootOf(group.getChildAt(it)) } }

    /**
     * Collects Text and ContentDescription strings, the node's own first and then its children's
     * in order, so both labels and icon descriptions can be matched.
     */
    private fun shown(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap(::shown)

    @Test
    fun theDialogShowsTheQuestionsUsedThisMonthAgainstTheLimit() {
        // The route's loader, with the route's starting values, against the stand-in; then the
        // route's dialog with what it loaded. (PlanDialogRoute itself loads the same way from its
        // LaunchedEffect; in a Robolectric sandbox that other Compose tests used first, that
        // effect's result does not reach the dialog window, so the test composes the dialog.)
        val limit = mutableStateOf(5)
        // The starting 5 must be replaced by the loader: the assertions expect 2 used and the
        // stub's QUESTIONS_PER_MONTH as the limit.
        val used = mutableStateOf(5)
        val label = mutableStateOf(nextMonthLabel())
        // runBlocking waits for the loader to finish writing the three states before the dialog is
        // composed from them.
        runBlocking { ScreenDataLoader(limit, used, label, null, 2)(this) }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric builds only activities the package manager knows about, so ComponentActivity
        // is registered first.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ResetDateDialog(limit.value, used.value, label.value, false, {}) }
        val usage = "Monthly limit reached. You have used 2 of ${StubBackend.QUESTIONS_PER_MONTH} free questions."
        var texts = emptyList<String>()
        // Polls for up to 20 s. Each pass flushes snapshot writes, advances the main looper by 20
        // ms, sleeps, then rereads the latest dialog's texts, and the loop stops as soon as the
        // usage line is present.
        val deadline = System.currentTimeMillis() + 20_000
        while (usage !in texts && System.currentTimeMillis() < deadline) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
            // If there is no dialog, window or Compose root yet, the result is an empty list, so
            // the loop keeps polling rather than throwing.
            texts = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::rootOf)
                ?.let { shown(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
        }
        assertTrue(texts.toString(), usage in texts)
        // The reset date is the 1st of next month in English "d MMMM" form; a run in March expects
        // "1 April".
        val reset = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1).format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))
        val body = "You've used all ${StubBackend.QUESTIONS_PER_MONTH} free questions this month. Your limit resets on $reset."
        assertTrue(texts.toString(), body in texts)
    }
}
