/*
 * Renders the settings screen and its pickers in a Robolectric ComponentActivity inside the light
 * app theme. It then reads the unmerged semantics tree to collect texts and to fire click actions
 * by label. Each test points the global ApiConstants.BASE_URL at a freshly started StubBackend and
 * restores it afterwards, so the view model's network calls go there. The tests drive the UI
 * through show, texts and click, but they assert on SettingsViewModel.uiState rather than on what
 * is rendered next.
 */
package app.settings

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.config.ApiConstants
import app.i18n.I18n
import app.info.MaterialTheme
import app.network.BackendApi
import app.settings.screens.LanguageOptionsContent
import app.settings.screens.SettingsContent
import app.settings.screens.SettingsScreen
import app.settings.screens.SettingsViewModel
import app.settings.screens.ThemeOptionsContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The settings screen rendered in the app theme; its semantics tree is read directly. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own StubBackend.
     */
    private val backend = StubBackend()
    /**
     * This is captured at construction, before setUp overwrites the global, so tearDown can put
     * the original URL back.
     */
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        // start() returns the base URL, which becomes the global endpoint for the rest of the
        // test.
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        // The URL is restored before the backend stops, so nothing later is left pointing at a
        // stopped server.
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Registers ComponentActivity with the shadow package manager so Robolectric can build it. It
     * sets the content inside the light MaterialTheme, then flushes snapshot state and runs the
     * main looper for 20 ms so the first composition happens. setContent's compose view is the
     * first child of android.R.id.content, and its first child is the root implementing
     * ViewRootForTest. The unmerged root keeps each node separate.
     */
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme(darkTheme = false) { content() } }
                // Pending state writes are sent and queued main-thread work is run before the tree
                // is read, so the first frame's nodes exist.
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return ((contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Collects Text values depth-first, with a node's own text before its children's, so the list
     * holds every text in the subtree; nodes without Text add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /**
     * The depth-first search returns the first node that has OnClick and whose subtree contains
     * the label, so it hits the clickable ancestor of the text rather than the text node. If no
     * node matches, !! throws and the test fails.
     */
    private fun click(node: SemanticsNode, label: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(n)) n
            else n.children.firstNotNullOfOrNull(::find)
        find(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theSettingsListOpensThePickersAndTheLogoutConfirmation() {
        val viewModel = SettingsViewModel()
        val root = show { SettingsScreen(rememberNavController(), onBack = {}, viewModel = viewModel) }
        // Only the header goes through I18n, so that check follows the translation; the other
        // strings are matched literally.
        assertTrue(texts(root).containsAll(listOf(I18n.translateBlocking("settings.header.title"), "Language", "en", "Theme", "system", "Log out")))
        // Each click only flips a flag in uiState; the picker or dialog itself is not looked for
        // in the tree.
        click(root, "Theme")
        assertTrue(viewModel.uiState.value.showThemePicker)
        click(root, "Log out")
        assertTrue(viewModel.uiState.value.showLogoutConfirm)
    }

    @Test
    fun theLogoutDialogsConfirmButtonClearsTheSession() {
        BackendApi.saveRefreshToken("refresh")
        val viewModel = SettingsViewModel()
        // SettingsContent(viewModel, 0) yields a composable function object; it is invoked
        // directly with the current composer and 0, so only that content is rendered.
        val root = show { SettingsContent(viewModel, 0).invoke(currentComposer, 0) }
        // The test expects this click to clear the refresh token saved above and to set
        // logoutRequested.
        click(root, "Log out")
        assertFalse(BackendApi.hasSession())
        assertTrue(viewModel.uiState.value.logoutRequested)
    }

    @Test
    fun thePickersListTheLanguagesAndThemesAndApplyTheChosenOne() {
        val viewModel = SettingsViewModel()
        val root = show {
            Column {
                // Both pickers share one Column, so one tree holds the language entries and the
                // theme options.
                LanguageOptionsContent(viewModel, viewModel.uiState.value.selectedLanguage, null)
                ThemeOptionsContent(viewModel, viewModel.uiState.value.theme)
            }
        }
        val dark = I18n.translateBlocking("settings.theme.dark")
        // The second element of every pair from loadSupportedLanguages must appear, together with
        // the translated dark-theme label.
        assertTrue(texts(root).containsAll(I18n.loadSupportedLanguages().map { it.second } + dark))
        click(root, dark)
        assertEquals("dark", viewModel.uiState.value.theme)
        // The flag is set first so the test can see that choosing a language clears it again.
        viewModel.setShowLanguagePicker(true)
        click(root, "English")
        assertEquals("en", viewModel.uiState.value.selectedLanguage)
        assertFalse(viewModel.uiState.value.showLanguagePicker)
    }
}
