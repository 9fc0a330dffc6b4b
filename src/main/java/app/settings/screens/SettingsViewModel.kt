/*
 * SettingsViewModel keeps the screen state in a MutableStateFlow and exposes it read-only as
 * uiState. On creation it starts loading I18n and loads the device-kept preferences through
 * refresh. A PermissionMissingEvent handler reloads them again. Each setter first updates the
 * state so the screen changes at once, then saves on the IO dispatcher. A failed save puts the
 * device-kept values back and sets errorMessage.
 */
package app.settings.screens

import app.coroutine.RefreshableViewModel
import app.events.AppEvent
import app.events.EventType
import android.util.Log
import app.config.AppLocale
import app.i18n.I18n
import app.network.BackendApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class SettingsViewModel: RefreshableViewModel()  {
    /**
     * The initial state has isLoading set, so the screen shows the spinner until the first refresh
     * writes the loaded values.
     */
    @JvmField
    val state = MutableStateFlow(SettingsUiState(
        isLoading = true,
        theme = "system",
        answererModeActive = true,
        pushNotificationsEnabled = true,
        selectedLanguage = "en"
    ))
    val uiState: StateFlow<SettingsUiState> = state.asStateFlow()
    private var loadJob: Job? = null

    /**
     * Event handlers keyed by event class; a PermissionMissingEvent reloads preferences without
     * invalidating the cache.
     */
    override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> =
        mapOf(EventType.PermissionMissingEvent::class to {
            refresh(invalidateCache = false)
        })

    /**
     * I18n.ensureLoaded runs in its own coroutine, so the preference load started next does not
     * wait for it.
     */
    init {
        viewModelScope.launch { I18n.ensureLoaded() }
        refresh(invalidateCache = false)

        subscribe()
    }

    override fun invalidateCache(invalidate: Boolean) {
        refresh(invalidateCache = invalidate)
    }

    fun refresh(invalidateCache: Boolean) {
        // Cancelling the previous load first means that with two quick refreshes, only the second
        // one writes state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // Clearing errorMessage together with setting isLoading makes SettingsContent show
                // the spinner rather than the old error.
                state.update { it.copy(isLoading = true, errorMessage = null) }
                // The preferences kept on the device (the last ones saved, or the defaults).
                val saved = AppLocale.current()
                // Both copies run in one update, so observers see the loaded values and isLoading
                // false together; subscription is reset to null.
                state.update {
                    it.copy(
                        isLoading = false,
                        subscription = null
                    ).copy(
                        theme = saved.theme, selectedLanguage = saved.language, pushNotificationsEnabled = saved.pushNotifications,
                        answererModeActive = saved.answererModeActive,
                    )
                }
            } catch (e: Exception) {
                println("SettingsViewModel load failed: ${e.message}")
                // If the exception has no message, errorMessage stays null and the list shows
                // again with the values it had before.
                state.update { it.copy(isLoading = false, errorMessage = e.message) }
            }
        }
    }

    /**
     * One update stores the language, drops any suggestion and closes the picker; I18n is switched
     * before the save is sent.
     */
    fun setSelectedLanguage(lang: String) {
        state.update {
            it.copy(selectedLanguage = lang, suggestedLanguage = null, showLanguagePicker = false)
        }
        I18n.setLanguage(lang, false)
        save(language = lang)
    }

    fun setTheme(theme: String) {
        // Closing the picker in the same update as the new theme removes the dialog in the same
        // frame.
        state.update { it.copy(theme = theme, showThemePicker = false) }
        save(theme = theme)
    }

    fun setPushNotifications(enabled: Boolean) {
        state.update { it.copy(pushNotificationsEnabled = enabled) }
        save(pushNotifications = enabled)
    }

    fun setAnswererMode(active: Boolean) {
        state.update { it.copy(answererModeActive = active) }
        save(answererModeActive = active)
    }

    /** The screen shows the kept value (AppLocale's preferences), which the save updates. */
    fun setFreeForChat(enabled: Boolean) = save(freeForChat = enabled)

    /**
     * Sends the changed preference to the server, then keeps it on the device (BackendApi.syncPreferences,
     * which saves through AppLocale.savePreferences), where the theme and a new start read it.
     */
    private fun save(
        theme: String? = null, language: String? = null, pushNotifications: Boolean? = null,
        answererModeActive: Boolean? = null, freeForChat: Boolean? = null,
    ) {
        // Off the main thread: the call takes the session lock, which must not wait on a busy main looper.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BackendApi.syncPreferences(theme, language, null, pushNotifications, answererModeActive, null, freeForChat)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled scope is not treated as a failed
                // save and does not roll the state back.
                throw e
            } catch (e: Exception) {
                Log.w("SettingsViewModel", "saving preferences failed", e)
                // Show the kept preferences again, with the error, since the change was not saved.
                val saved = AppLocale.current()
                // Only the four preferences held in uiState are restored; freeForChat is read from
                // AppLocale directly.
                state.update {
                    it.copy(
                        theme = saved.theme, selectedLanguage = saved.language, pushNotificationsEnabled = saved.pushNotifications,
                        answererModeActive = saved.answererModeActive, errorMessage = e.message,
                    )
                }
            }
        }
    }

    /**
     * The picker and confirm flags are only toggled here; SettingsScreen draws the matching dialog
     * while a flag is true.
     */
    fun setShowLanguagePicker(show: Boolean) {
        state.update { it.copy(showLanguagePicker = show) }
    }

    fun setShowLogoutConfirm(show: Boolean) {
        state.update { it.copy(showLogoutConfirm = show) }
    }

    fun setShowThemePicker(show: Boolean) {
        state.update { it.copy(showThemePicker = show) }
    }
}
