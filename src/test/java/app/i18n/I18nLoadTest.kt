/*
 * Tests I18n's language loading from StubBackend. setUp gives I18n a private SharedPreferences
 * cache and points the base URL at the backend. The test loads Hindi, waits until the cache
 * records it, and checks lookups by section and by dotted path. It then stops the backend and asks
 * for English, checking that the earlier language and translations stay.
 */
package app.i18n

import android.content.Context
import app.config.ApiConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import ui.Dimension

/** Translations loaded through the backend client from the stand-in backend of stubs/. */
@RunWith(RobolectricTestRunner::class)
class I18nLoadTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Dimension.appContext = app
        I18n.cachePrefs = app.getSharedPreferences("i18n_cache", Context.MODE_PRIVATE)
        ApiConstants.BASE_URL = backend.start()
    }

    @After
    fun tearDown() {
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    /**
     * Polls the cached language for up to 10 seconds; on timeout it returns without failing.
     */
    private fun awaitLanguage(language: String) {
        val deadline = System.currentTimeMillis() + 10_000
        // The prefs are written last, after the language and the translations.
        while (I18n.cachePrefs!!.getString("current_language", null) != language && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun languageLoadsAndAFailedLoadKeepsThePreviousTranslations() {
        // The code "HI " is trimmed and lowercased, so the cache ends up with "hi".
        I18n.setLanguage("HI ", forceRefresh = true)
        awaitLanguage("hi")
        assertEquals("hi", I18n.currentLanguage.value)
        assertEquals("आस-पास के सवाल", I18n.lookup("home", "title", "-"))
        // The tag screens' section, read by path.
        assertEquals("आपकी रुचियाँ", I18n.translateBlocking("tag.tier.yours"))
        assertEquals("hi", I18n.cachePrefs!!.getString("current_language", null))

        backend.stop()
        I18n.setLanguage("en")
        // A fixed wait gives the failing load time to finish before the checks that the language
        // is still "hi" and the Hindi text is still returned.
        Thread.sleep(1_500)
        assertEquals("hi", I18n.currentLanguage.value)
        assertEquals("ठीक है", I18n.lookup("", "ok", "-"))
    }
}
