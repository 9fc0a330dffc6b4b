/*
 * Keeps the user's preferences in a state flow and mirrors them to the private preferences file
 * user_preferences_store. save and savePreferences fill null optional fields from the held values,
 * update the flow, then write every field. clear puts the defaults back both in memory and in the
 * file. The flow is set before the file is written, and edit applies without waiting by default,
 * so observers see a change before it is stored.
 */
package app.config

import android.content.Context
import androidx.core.content.edit
import app.network.UserPreferencesDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object AppLocale {
    /**
     * Startup state for preferences, and the values clear restores.
     */
    @JvmField
    val defaultPreferences = UserPreferencesDto(
        theme = "system",
        language = "en",
        timezone = "UTC",
        pushNotifications = true,
        answererModeActive = true
    )

    val defaults: UserPreferencesDto get() = defaultPreferences

    /**
     * Public and mutable, so a caller can also set the value directly, and nothing is then written
     * to the file.
     */
    val preferences = MutableStateFlow(defaultPreferences)
    val preferencesFlow = preferences.asStateFlow()

    /**
     * Reads only the in-memory value and never the file.
     */
    fun current(): UserPreferencesDto = preferencesFlow.value

    fun clear(context: Context) {
        val reset = defaultPreferences
        preferences.value = reset
        val prefs = context.getSharedPreferences("user_preferences_store", Context.MODE_PRIVATE)
        prefs.edit {
            putString("theme", reset.theme)
            putString("language", reset.language)
            putString("timezone", reset.timezone)
            putBoolean("push_notifications", reset.pushNotifications)
            putBoolean("answerer_mode_active", reset.answererModeActive)
            // These two keys are removed, not reset, so after clear they are absent from the file.
            remove("answerer_ping_count")
            remove("free_for_chat")
        }
    }

    /**
     * A null optional field keeps the current value, so savePreferences never clears a value once
     * it is set; only clear removes those keys.
     */
    fun save(context: Context, next: UserPreferencesDto) = savePreferences(context, next)

    /**
     * Example: with 3 held as the ping count, a next value whose ping count is null saves 3, while
     * one with 5 saves 5 and replaces it.
     */
    fun savePreferences(context: Context, next: UserPreferencesDto) {
        // Missing optional values fall back to the ones currently held
        val effective = next.copy(
            answererPingCount = next.answererPingCount ?: preferencesFlow.value.answererPingCount,
            freeForChat = next.freeForChat ?: preferencesFlow.value.freeForChat
        )
        preferences.value = effective
        val prefs = context.getSharedPreferences("user_preferences_store", Context.MODE_PRIVATE)
        prefs.edit {
            putString("theme", effective.theme)
            putString("language", effective.language)
            putString("timezone", effective.timezone)
            putBoolean("push_notifications", effective.pushNotifications)
            putBoolean("answerer_mode_active", effective.answererModeActive)

            // A null here means both next and the held value were null, so the key is removed
            // rather than written.
            val pingCount = effective.answererPingCount
            if (pingCount != null) {
                putInt("answerer_ping_count", pingCount)
            } else {
                remove("answerer_ping_count")
            }

            val freeForChat = effective.freeForChat
            if (freeForChat != null) {
                putBoolean("free_for_chat", freeForChat)
            } else {
                remove("free_for_chat")
            }
        }
    }
}
