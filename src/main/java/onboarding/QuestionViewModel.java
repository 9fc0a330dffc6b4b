package onboarding;

import java.util.Map;

import app.coroutine.RefreshableViewModel;
import profile.FullNameRules;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class QuestionViewModel extends RefreshableViewModel {
    public final MutableStateFlow<ProfileSetupUiState> holder;
    public final StateFlow<ProfileSetupUiState> holder2;
    public final Map values;

    public QuestionViewModel() {
        String name;
        OnboardingDraft onboardingDraft = OnboardingPrefs.INSTANCE.getStore().getState();
        // A missing draft, a missing name, or a blank name all end in an empty initial
        // name.
        if (onboardingDraft == null || (name = onboardingDraft.getPendingName()) == null || StringsKt.isBlank(name)) {
            name = null;
        }
        String initialName = name == null ? "" : name;
        this.values = MapsKt.emptyMap();
        // The state starts with both flags false and a null last field.
        this.holder = StateFlowKt.MutableStateFlow(new ProfileSetupUiState(initialName, false, false, null));
        this.holder2 = FlowKt.asStateFlow(this.holder);
    }

    /** The profile setup state the screen shows. */
    public final StateFlow<ProfileSetupUiState> getCanvasHolder() {
        return this.holder2;
    }

    public final void onFullNameChanged(String name) {
        ProfileSetupUiState current = this.holder.getValue();
        this.holder.setValue(new ProfileSetupUiState(name, current.isSubmitting(), current.isSuccess(), null));
    }

    /**
     * Keeps the normalized name in the onboarding draft, then marks the step done. On failure
     * isSuccess stays unchanged and only the error is set.
     */
    public final void submitProfile() {
        ProfileSetupUiState current = this.holder.getValue();
        // The sanitized name is checked first, blank before the pattern, so an empty name reports
        // only the first message; a refused name stays on the step with its message.
        String sanitized = FullNameRules.sanitize(current.getFullName());
        String error = StringsKt.isBlank(sanitized) ? "Please enter your full name"
                : !FullNameRules.PATTERN.matches(sanitized) ? "Full name can only contain letters and spaces" : null;
        if (error != null) {
            this.holder.setValue(new ProfileSetupUiState(current.getFullName(), false, current.isSuccess(), error));
            return;
        }
        this.holder.setValue(new ProfileSetupUiState(current.getFullName(), true, current.isSuccess(), null));
        try {
            String name = NameNormalizer.INSTANCE.normalizeName(current.getFullName());
            OnboardingPrefs.INSTANCE.getStore().update(draft -> new OnboardingDraft(name, draft.getPendingTagSlugs()));
            this.holder.setValue(new ProfileSetupUiState(name, false, true, null));
        } catch (Exception e) {
            String message = e.getMessage() == null ? "Failed to continue onboarding" : e.getMessage();
            this.holder.setValue(new ProfileSetupUiState(current.getFullName(), false, current.isSuccess(), message));
        }
    }

    @Override
    public final Map handlers() {
        return this.values;
    }

    @Override
    public final void invalidateCache(boolean force) {
    }
}
