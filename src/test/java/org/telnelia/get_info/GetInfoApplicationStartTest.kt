/*
 * Checks GetInfoApplication.onCreate against preferences that a previous run left behind. The
 * language, profile and i18n stores are loaded from their SharedPreferences files, and the
 * engagement upload is enqueued as unique periodic work. tearDown resets the profile and empties
 * all three files, so no saved state reaches another test.
 */
package org.telnelia.get_info

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.config.AppLocale
import app.config.UserProfileStore
import app.i18n.I18n
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application's start seeds its stores from what the last run saved and enqueues the upload. */
@RunWith(RobolectricTestRunner::class)
class GetInfoApplicationStartTest {
    private val app = RuntimeEnvironment.getApplication() as GetInfoApplication

    @After
    fun tearDown() {
        UserProfileStore.resetProfile(app)
        for (name in listOf("user_preferences_store", "user_profile_store", "i18n_cache")) {
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        }
    }

    @Test
    fun startSeedsStoresFromSavedPreferences() {
        app.getSharedPreferences("user_preferences_store", Context.MODE_PRIVATE).edit()
            .putString("language", "hi").putString("theme", "").putInt("answerer_ping_count", 0).commit()
        app.getSharedPreferences("user_profile_store", Context.MODE_PRIVATE).edit()
            .putString("id", "u1").putString("username", "asha").commit()
        app.getSharedPreferences("i18n_cache", Context.MODE_PRIVATE).edit()
            .putString("current_language", "hi")
            .putString("routes_hi", """{"home":{"title":"T"}}""")
            .putString("namespaces_hi", "{}").commit()

        // Called again by hand, because Robolectric ran onCreate when it created the application,
        // before these files were written.
        app.onCreate()

        val preferences = AppLocale.preferences.value
        assertEquals("hi", preferences.language)
        assertEquals(AppLocale.defaults.theme, preferences.theme)
        assertNull(preferences.answererPingCount)
        assertNull(preferences.freeForChat)
        val profile = UserProfileStore.profile.value
        assertEquals("u1", profile.id)
        assertEquals("IN", profile.countryCode)
        assertEquals("hi", I18n.currentLanguage.value)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("engagement-events-upload-periodic").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
