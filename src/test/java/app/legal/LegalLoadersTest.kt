/*
 * Tests the loaders behind the legal screens and the quota screen against StubBackend, with a
 * signed-in session. Each loader gets MutableState holders, and the test reads what it wrote into
 * them. The privacy test also renders LegalContent with the loaded state in a ComponentActivity.
 * It then reads the semantics tree for the title and the effective date. setUp signs in, and
 * tearDown clears the session and restores the base URL.
 */
package app.legal

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.TermsDocumentDto
import app.network.routePath
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import ui.Dimension

/** The legal screens' and the quota screen's loaders against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LegalLoadersTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000006"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        // The trailing Unit makes runBlocking return Unit, so the JUnit method returns void.
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun theTermsLoadIntoTheScreenState() = runBlocking {
        // The starting values differ from the expected ones: the loader must replace "old" with
        // null and turn loading from true to false.
        val loading = mutableStateOf(true)
        val error = mutableStateOf<String?>("old")
        val terms = mutableStateOf<TermsDocumentDto?>(null)
        loadTerms(loading, error, terms)
        assertEquals("Terms of use", terms.value?.title)
        assertNull(error.value)
        assertFalse(loading.value)
    }

    @Test
    fun theQuotaShowsItsResetDay() = runBlocking {
        // The -1 and empty starting values make the checks prove that the loader wrote each
        // holder.
        val used = mutableStateOf(-1)
        val limit = mutableStateOf(-1)
        val label = mutableStateOf("")
        loadUsage(used, limit, label)
        assertEquals(0, used.value)
        // The expected label is the first day of the next month in UTC, written as the day number
        // followed by the English month name.
        val nextMonth = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1)
        assertEquals(nextMonth.format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH)), label.value)
    }

    @Test
    fun thePrivacyScreenShowsTheDocumentWithItsDate() {
        // The screen's loader, then the screen's content with what it loaded (the screen's own
        // LaunchedEffect result does not reach the window in a sandbox that other Compose tests
        // used first, as in PlanDialogTest).
        val loading = mutableStateOf(true)
        val error = mutableStateOf<String?>(null)
        val policy = mutableStateOf<TermsDocumentDto?>(null)
        // The loader runs first and on its own, and the screen below is only given the states it
        // filled.
        runBlocking { loadPrivacyPolicy(loading, error, policy) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // LegalContent returns a composable function, invoked here with the current composer and 0
        // as its changed flags.
        activity.setContent { LegalContent(rememberCoroutineScope(), {}, loading, error, policy, 0).invoke(currentComposer, 0) }
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // Collects every node's texts depth-first. Unlike ThemeTest, it applies no placed-node
        // filter.
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val shown = texts(((content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // The assertion message is the full list of texts, shown when either expected text is
        // missing.
        assertTrue(shown.toString(), "Privacy policy" in shown && "Effective date: 2026-01-01" in shown)
    }
}
