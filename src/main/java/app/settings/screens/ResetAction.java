/*
 * Bundles the settings screen's button callbacks into a no-argument function whose kind decides
 * what happens to the view model. Kinds 0, 1 and 2 hide the logout confirmation, language picker
 * and theme picker, and 4, 5 and 6 show them. Kind 3 clears the error message and refreshes. Kind
 * 7 clears the backend session and raises logoutRequested. Any other kind hides the logout
 * confirmation.
 */
package app.settings.screens;

import kotlin.Unit;

import app.network.BackendApi;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    /**
     * Chosen by the caller. SettingsContent uses 7 for its filled button and 8 for its text
     * button, and 8 falls to the default branch.
     */
    public final int kind;
    public final SettingsViewModel viewModel;

    public ResetAction(SettingsViewModel settingsViewModel, int i3) {
        this.kind = i3;
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (kind) {
            case 0:
                settingsViewModel.setShowLogoutConfirm(false);
                return unit;
            case 1:
                settingsViewModel.setShowLanguagePicker(false);
                return unit;
            case 2:
                settingsViewModel.setShowThemePicker(false);
                return unit;
            case 3:
                MutableStateFlow mutableStateFlow = settingsViewModel.state;
                // MutableStateFlow.compareAndSet fails if another writer replaced the state after
                // getValue. The loop then rereads and rebuilds the copy until it succeeds, so no
                // concurrent change is lost. Only the error message slot differs, set to null.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    SettingsUiState settingsUiState = (SettingsUiState) value;
                    if (mutableStateFlow.compareAndSet(value, settingsUiState.copy(settingsUiState.isLoading(), settingsUiState.getSubscription(), settingsUiState.getTheme(), settingsUiState.getAnswererModeActive(), settingsUiState.getPushNotificationsEnabled(), settingsUiState.getSelectedLanguage(), settingsUiState.isSaving(), null, settingsUiState.getSaveSuccess(), settingsUiState.getSuggestedLanguage(), settingsUiState.getLogoutRequested(), settingsUiState.getShowThemePicker(), settingsUiState.getShowLanguagePicker(), settingsUiState.getShowLogoutConfirm()))) {
                        // The refresh starts only after the cleared state has been published, and
                        // it is passed false.
                        settingsViewModel.refresh(false);
                        return unit;
                    }
                }
            case 4:
                settingsViewModel.setShowThemePicker(true);
                return unit;
            case 5:
                settingsViewModel.setShowLanguagePicker(true);
                return unit;
            case 6:
                settingsViewModel.setShowLogoutConfirm(true);
                return unit;
            case 7:
                BackendApi apiClient = BackendApi.INSTANCE;
                // The session is cleared before the state update, so observers see logoutRequested
                // become true only after this call has returned.
                BackendApi.clearSession();
                MutableStateFlow mutableStateFlow2 = settingsViewModel.state;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    SettingsUiState settingsUiState2 = (SettingsUiState) value2;
                    // Same retry pattern as kind 3. Every field is copied from the current state
                    // except logoutRequested, which becomes true.
                    if (mutableStateFlow2.compareAndSet(value2, settingsUiState2.copy(settingsUiState2.isLoading(), settingsUiState2.getSubscription(), settingsUiState2.getTheme(), settingsUiState2.getAnswererModeActive(), settingsUiState2.getPushNotificationsEnabled(), settingsUiState2.getSelectedLanguage(), settingsUiState2.isSaving(), settingsUiState2.getErrorMessage(), settingsUiState2.getSaveSuccess(), settingsUiState2.getSuggestedLanguage(), true, settingsUiState2.getShowThemePicker(), settingsUiState2.getShowLanguagePicker(), settingsUiState2.getShowLogoutConfirm()))) {
                        return unit;
                    }
                }
            default:
                settingsViewModel.setShowLogoutConfirm(false);
                return unit;
        }
    }
}
