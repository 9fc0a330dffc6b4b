/*
 * Compose tests render AttachmentScreen inside a Robolectric activity, against a signed-in
 * StubBackend session, and act on it only through the semantics tree. show() builds the activity
 * with its own Recomposer and returns the root that nodes, enabled and waitUntil read. Each action
 * either invokes a semantics action directly (SetProgress, SetText, OnClick) or waits until text
 * appears or disappears. The screen keeps its data in QuestionState's draft, which the tests also
 * read and seed.
 */
package app.ask

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.config.ApiConstants
import app.config.RuntimeConfigStore
import app.config.ThemeHolder
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import app.workflow.AskQuestionDraft
import app.workflow.QuestionState
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import ui.Dimension

/** The ask-a-question screen against the stand-in backend, read from the semantics tree. */
@RunWith(RobolectricTestRunner::class)
class AttachmentScreenTest {
    /**
     * Each instance gets its own backend, which is started in setUp and stopped in tearDown.
     */
    private val backend = StubBackend()
    /**
     * Captured before setUp points BASE_URL at the backend, so tearDown can restore it.
     */
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000061"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        // A balance of 500 paise is put on the signed-in user.
        backend.state.users.values.first { it.phone == phone }.balancePaise = 500
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    // The runtime config gives the radius range in km (1 to 10, MobileRouteRadiusDto): the slider
    // moves within it, a moved value stays and the draft keeps it in km. The fee waits for a
    // confirmed place, as the form's check (SubmitValidator) asks.
    @Test
    @Config(instrumentedPackages = ["app.ask.screens.attachment"])
    fun theRadiusIsInKmAndTheFeeWaitsForAConfirmedPlace() {
        // Loads the runtime config from the backend into ThemeHolder before the screen is shown,
        // so the slider takes its range from it.
        ThemeHolder.config.value = runBlocking { RuntimeConfigStore.refreshRuntimeConfig().getOrThrow() }
        val screen = show()
        waitUntil(screen) { nodes(screen, "Your question").isNotEmpty() }
        val slider = screen.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The slider's range is 1000 to 10000, which the screen shows as 1 to 10 km.
        assertEquals(1000f..10000f, slider.config[SemanticsProperties.ProgressBarRangeInfo].range)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(3000f)
        // The wait needs both the label and the draft radius in km, 3000 → 3f.
        waitUntil(screen) { nodes(screen, "Radius: 3.0 km").isNotEmpty() && QuestionState.draftStateView.value.radius == 3f }
        screen.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Is the pharmacy on 5th main open?"))
        // Post question can only be tapped once its click node is enabled, which here needs the
        // question text.
        waitUntil(screen) { enabled(nodes(screen, "Post question")) != null }
        enabled(nodes(screen, "Post question"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Without a confirmed place the click only shows the location error.
        waitUntil(screen) { nodes(screen, "Submit failed: Confirm location above").isNotEmpty() }
        // No dialog opened, so the fee step did not begin.
        assertNull(ShadowDialog.getLatestDialog())
        // The moved radius is still shown after the failed submit.
        assertTrue(nodes(screen, "Radius: 3.0 km").isNotEmpty())
    }

    @Test
    @Config(instrumentedPackages = ["app.ask.screens.remove"])
    fun aPickedFileIsTakenOffTheQuestion() {
        // The draft is seeded before show(), so the screen starts with one attached file.
        QuestionState.draftState.value = AskQuestionDraft(attachments = listOf("receipt.jpg"))
        val screen = show()
        waitUntil(screen) { nodes(screen, "receipt.jpg").isNotEmpty() }
        enabled(nodes(screen, "Remove"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Remove must take the file off both the screen and the draft.
        waitUntil(screen) { nodes(screen, "receipt.jpg").isEmpty() && QuestionState.draftStateView.value.attachments.isEmpty() }
    }

    private fun show(): RootForTest {
        // setup() takes the activity through its start-up lifecycle before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen's popups poll their position and its spinner turns every frame; under the
        // paused looper such endless frame loops never let it idle, so they are held, as Compose's
        // own test rule does.
        val context = AndroidUiDispatcher.Main + object : InfiniteAnimationPolicy {
            // Any infinite operation suspends until it is cancelled, so those loops never run.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        val recomposer = Recomposer(context)
        // The recomposer runs on Compose's main-thread dispatcher, which the paused looper drives
        // when waitUntil idles it.
        CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }
        activity.setContentView(ComposeView(activity).apply {
            // The ComposeView uses this recomposer, with its animation policy, in place of the
            // default one.
            setParentCompositionContext(recomposer)
            setContent { AttachmentScreen(rememberNavController()) }
        })
        // The non-null assertion fails at once if no RootForTest is found under the decor view.
        return findRoot(activity.window.decorView)!!
    }

    /**
     * Depth-first search that returns the first view implementing RootForTest, or null if there is
     * none.
     */
    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    /**
     * Measure and layout run first, so the tree reflects the latest recomposition; the text match
     * must be exact.
     */
    private fun nodes(root: RootForTest, text: String) = root.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** The clickable, enabled node among [nodes] or the parent that carries their click. */
    private fun enabled(nodes: List<SemanticsNode>): SemanticsNode? = nodes.firstNotNullOfOrNull { node ->
        generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /**
     * Each round advances the paused main looper by 20 ms, checks the condition, then sleeps 20 ms
     * of real time so background network calls can finish.
     */
    private fun waitUntil(root: RootForTest, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // After 30 s of wall time the assertion fails, with every text on screen as its
            // message.
            assertTrue(root.semanticsOwner.getAllSemanticsNodes(true).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.toString(), System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
