/*
 * Drives the onboarding Compose screens inside a Robolectric ComponentActivity and reads them
 * through the unmerged semantics tree. Each test signs a phone number in against a StubBackend and
 * resets OnboardingPrefs in setUp, then renders a screen with show. The lambda that show returns
 * settles the snapshot and looper before handing back a fresh root node. find, texts and clickable
 * walk that tree, and waitUntil polls for work that finishes off the main thread.
 */
package onboarding

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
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
import stubs.backend.StubBackend
import ui.Dimension
import java.time.Duration

/** The onboarding screens (name step, tag picker) against the stand-in backend, read from the semantics tree. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private val backend = StubBackend()
    /**
     * Captured at construction so tearDown can restore the global endpoint after setUp points it
     * at the StubBackend.
     */
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000091"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        // The OTP is read back from the backend's record for this phone, so login gets a valid
        // code; the non-null assertion fails setUp if requestOtp produced none.
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        // Runs after login so each test starts from an empty draft with the profile step queued.
        OnboardingPrefs.reset()
    }

    @After
    fun tearDown() {
        OnboardingPrefs.store.clear()
        OnboardingPrefs.store.steps = emptyList()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    private fun show(content: @Composable () -> Unit): () -> SemanticsNode {
        val app = RuntimeEnvironment.getApplication()
        // Registers ComponentActivity with the shadow package manager before the activity is
        // built, so it has an entry to resolve.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        // Returned as a function so each call settles first and rereads the root, which picks up
        // recompositions made after the last action.
        return {
            settle()
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
            ((contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        }
    }

    private fun settle() {
        // Applies pending snapshot writes so that state changed outside composition schedules a
        // recomposition, then advances the main looper 20 ms to run it.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /**
     * Collects the text and editable text of the node and, depth first, of all its descendants, so
     * a clickable row matches text held by its child nodes.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap(::texts)

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /** The nearest clickable node holding text. */
    private fun clickable(root: SemanticsNode, text: String): SemanticsNode? = find(root) {
        it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            settle()
            Thread.sleep(10)
        }
    }

    @Test
    fun nameStepShowsTheDraftNameAndSubmittingKeepsTheTypedName() {
        OnboardingPrefs.store.update { it.copy(pendingName = "Ada") }
        val viewModel = QuestionViewModel()
        val root = show { OnboardingComponents.OnboardingScreen({}, viewModel) }
        val field = find(root()) { it.config.getOrNull(SemanticsProperties.EditableText) != null }!!
        assertEquals("Ada", field.config[SemanticsProperties.EditableText].text)
        // Mixed case and extra spaces exercise the normalization: the stored name comes out
        // trimmed, with single spaces and each word capitalized.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("  grace   hopper "))
        field.config[SemanticsActions.OnImeAction].action!!()
        assertTrue(viewModel.canvasHolder.value.isSuccess)
        assertEquals("Grace Hopper", OnboardingPrefs.store.state?.pendingName)
    }

    @Test
    fun tagPickerShowsTheServersTagsAndContinuePushesTheSelectionAndName() {
        OnboardingPrefs.store.update { it.copy(pendingName = "Grace Hopper") }
        val viewModel = TagSelectionViewModel()
        // Waits for the tag list fetched from the backend before rendering, so the first server
        // tag is already on screen.
        waitUntil { viewModel.state.value.tags.isNotEmpty() }
        var done = 0
        val root = show { OnboardingComponents.OnboardingScaffold({ done++ }, {}, {}, viewModel) }
        // first[1] is the text shown and first[2] is the slug that gets selected and sent, as the
        // assertions below use them.
        val first = backend.state.tags.first()
        val shown = texts(root())
        assertTrue(shown.toString(), "Pick Your Skills" in shown && first[1] in shown)
        clickable(root(), first[1])!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(setOf(first[2]), viewModel.state.value.selectedTagSlugs)
        clickable(root(), "Continue")!!.config[SemanticsActions.OnClick].action!!()
        // Continue finishes asynchronously; done counts calls to the first callback and must end
        // at exactly one.
        waitUntil { done > 0 }
        assertEquals(1, done)
        val user = backend.state.users.values.first { it.phone == phone }
        assertEquals(listOf(first[2]), user.tags.toList())
        assertEquals("Grace Hopper", user.fullName)
        // The onboarding is over: no step is left for the next start.
        assertEquals(emptyList<ProfileSetupStep>(), OnboardingPrefs.store.steps)
    }
}
