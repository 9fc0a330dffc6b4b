/*
 * Drives SettingsViewModel directly through ResetAction and SettingsAction objects and checks
 * uiState afterwards, with BASE_URL pointed at a StubBackend for each test. ResetAction takes an
 * integer code, and SettingsAction takes a value plus an integer code. In these tests, reset code
 * 5 opens the language picker and 7 logs out, while setting code 0 carries a language and 1 a
 * theme.
 */
package app.settings

import app.config.ApiConstants
import app.config.AppLocale
import app.network.BackendApi
import app.settings.screens.ResetAction
import app.settings.screens.SettingsAction
import app.settings.screens.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.StubBackend
import ui.Dimension

/** The settings screen's view model through the option and reset callbacks its screen hands out. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    @Test
    fun choosingALanguageAndAThemeUpdatesTheSettings() {
        val viewModel = SettingsViewModel()
        // Work the view model posted to the main looper on construction runs here, before
        // isLoading is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(viewModel.uiState.value.isLoading)
        ResetAction(viewModel, 5).invoke()
        assertTrue(viewModel.uiState.value.showLanguagePicker)
        // The test expects choosing a language to close the picker and clear suggestedLanguage.
        SettingsAction(viewModel, "hi", 0).invoke()
        SettingsAction(viewModel, "dark", 1).invoke()
        val state = viewModel.uiState.value
        assertEquals("hi", state.selectedLanguage)
        assertFalse(state.showLanguagePicker)
        assertNull(state.suggestedLanguage)
        assertEquals("dark", state.theme)
    }

    @Test
    fun aThemeThatCouldNotBeSavedGivesWayToTheKeptOne() {
        // The theme is read before the view model exists, so the comparison uses what was stored
        // before this test.
        val kept = AppLocale.current().theme
        val viewModel = SettingsViewModel()
        // No session: the server refuses the change, so it is neither synced nor kept.
        SettingsAction(viewModel, if (kept == "dark") "light" else "dark", 1).invoke()
        // Polls for up to 5 seconds until errorMessage appears, which shows the refused save has
        // come back; the theme is compared whether or not the error arrived.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.errorMessage == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(kept, viewModel.uiState.value.theme)
    }

    @Test
    fun logoutClearsTheSessionAndFlagsTheScreen() {
        // A saved refresh token gives the logout something to clear, so the hasSession check is
        // meaningful.
        BackendApi.saveRefreshToken("refresh")
        val viewModel = SettingsViewModel()
        ResetAction(viewModel, 7).invoke()
        assertFalse(BackendApi.hasSession())
        assertTrue(viewModel.uiState.value.logoutRequested)
    }
}
