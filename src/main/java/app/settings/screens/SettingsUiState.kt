/*
 * Holds one immutable snapshot of the settings screen: the preferences, load and save progress,
 * the error, one-shot signals and the dialog flags. The view model replaces the whole snapshot
 * with copy on every change.
 */
package app.settings.screens

import app.network.SubscriptionStatusDto

data class SettingsUiState(
    val isLoading: Boolean,
    val subscription: SubscriptionStatusDto? = null,
    val theme: String,
    val answererModeActive: Boolean,
    val pushNotificationsEnabled: Boolean,
    val selectedLanguage: String,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val saveSuccess: Boolean = false,
    val suggestedLanguage: String? = null,
    val logoutRequested: Boolean = false,
    val showThemePicker: Boolean = false,
    val showLanguagePicker: Boolean = false,
    val showLogoutConfirm: Boolean = false
)
