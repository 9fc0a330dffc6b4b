/*
 * Signs a user in to a StubBackend and names them "Ada Lovelace". It then composes
 * ProfileViewRoute or ProfileRoute with a view model the test keeps, and reads the unmerged
 * semantics tree. show returns a reader that flushes snapshot writes and advances the main looper
 * before each read, and waitFor polls that reader until a text appears. Each test then acts
 * through semantics actions, such as SetText, and checks the view model's uiState.
 */
package app.profile

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.config.ApiConstants
import app.i18n.I18n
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
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import ui.Dimension

/** The profile view and the profile editor against the stand-in backend, read from the semantics tree. */
// Its own sandbox, as the other screen tests: Compose keeps the first choreographer it met in a static.
@Config(instrumentedPackages = ["app.profile.screens"])
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val phone = "+919800000071"

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        // Renamed on the stub after login, so whatever loads the profile afterwards gets this
        // name.
        backend.state.users.values.first { it.phone == phone }.fullName = "Ada Lovelace"
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Registers and starts a ComponentActivity with the given content and returns a function. Each
     * call to that function pumps pending UI work, then returns the current root semantics node.
     */
    private fun show(content: @Composable () -> Unit): () -> SemanticsNode {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        return {
                        // Flushing snapshot writes schedules recomposition, and idling the looper
                        // for 20 ms lets it run before the tree is read.
                        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // This relies on the layout setContent builds: a ComposeView whose first child is the
            // ViewRootForTest. Any other shape throws here.
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
            ((contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        }
    }

    /**
     * Texts in tree order, including EditableText, so a value shown inside a text field counts,
     * such as the loaded name in the editor.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap(::texts)

    /**
     * Rereads up to 1000 more times, 10 ms apart. It returns the last texts whether or not the
     * wanted text appeared, so the caller's assertion reports what was shown.
     */
    private fun waitFor(root: () -> SemanticsNode, text: String): List<String> {
        var tries = 0
        var shown = texts(root())
        while (text !in shown && tries++ < 1000) {
            Thread.sleep(10)
            shown = texts(root())
        }
        return shown
    }

    @Test
    fun profileViewShowsTheServersNameAndPhoneButNoHandleForAGeneratedUsername() {
        val viewModel = ProfileViewModel()
        val root = show { ProfileViewRoute(rememberNavController(), viewModel) }
        val shown = waitFor(root, "Ada Lovelace")
        assertTrue(shown.toString(), "Ada Lovelace" in shown)
        assertTrue(shown.toString(), phone in shown)
        // The stats header and the first stats card (the questions count) show with the profile.
        assertTrue(shown.toString(), I18n.translateBlocking("profile.view.your_stats") in shown)
        assertTrue(shown.toString(), I18n.translateBlocking("profile.view.questions_count") in shown)
        // The stand-in names its users user<id>, a name the server made up, so no @handle is shown.
        assertEquals("", viewModel.uiState.value.handle)
        // "user12" counts as generated, while a chosen name such as "ada_l" does not.
        assertTrue(ProfileViewModel.isPlaceholder("user12") && !ProfileViewModel.isPlaceholder("ada_l"))
    }

    @Test
    fun profileEditorLoadsTheNameAndTypingReplacesIt() {
        val viewModel = ProfileEditViewModel()
        val root = show { ProfileRoute(rememberNavController(), viewModel) }
        waitFor(root, "Ada Lovelace")
        // The first editable node in a depth-first search, which in this editor is the name field.
        fun field(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.EditableText) != null) node else node.children.firstNotNullOfOrNull(::field)
        val nameField = field(root())!!
        assertEquals("Ada Lovelace", nameField.config[SemanticsProperties.EditableText].text)
        // Sets the text through the field's SetText action, as typing would. The pump after it
        // lets the change reach the view model.
        nameField.config[SemanticsActions.SetText].action!!(AnnotatedString("Ada King"))
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        assertEquals("Ada King", viewModel.uiState.value.fullName)
        // A typed change must also mark the state as edited by the user.
        assertTrue(viewModel.uiState.value.hasUserEdited)
    }

    @Test
    fun profileEditorTakesTheBio() {
        val viewModel = ProfileEditViewModel()
        val root = show { ProfileRoute(rememberNavController(), viewModel) }
        waitFor(root, "Ada Lovelace")
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsProperties.EditableText) != null) listOf(node) else emptyList()) + node.children.flatMap(::fields)
        // The name field, then the bio field.
        fields(root())[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Counts stars"))
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        assertEquals("Counts stars", viewModel.uiState.value.bio)
    }
}
