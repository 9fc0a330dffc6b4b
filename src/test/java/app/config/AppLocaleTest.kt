/*
 * Checks AppLocale's preference store against its SharedPreferences file: save merges onto what
 * savePreferences stored, and clear resets current() to defaults.
 */
package app.config

import android.content.Context
import app.network.UserPreferencesDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppLocaleTest {

    @Test
    fun saveKeepsHeldOptionalValuesAndClearRemovesThem() {
        val context = RuntimeEnvironment.getApplication()
        val stored = context.getSharedPreferences("user_preferences_store", Context.MODE_PRIVATE)
        // save with only theme set keeps the ping count and freeForChat stored before, as the
        // merged expectation below shows, and the count also lands in the preferences file.
        AppLocale.savePreferences(context, UserPreferencesDto(answererPingCount = 5, freeForChat = true))
        AppLocale.save(context, UserPreferencesDto(theme = "dark"))
        assertEquals(UserPreferencesDto(theme = "dark", answererPingCount = 5, freeForChat = true), AppLocale.current())
        assertEquals(5, stored.getInt("answerer_ping_count", -1))

        // After clear the ping-count key is removed from the file, while theme is written back
        // with the value system.
        AppLocale.clear(context)
        assertEquals(AppLocale.defaults, AppLocale.current())
        assertFalse(stored.contains("answerer_ping_count"))
        assertEquals("system", stored.getString("theme", null))
    }
}
