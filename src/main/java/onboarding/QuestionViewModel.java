package onboarding;

import java.util.Map;

import app.coroutine.RefreshableViewModel;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class QuestionViewModel extends RefreshableViewModel {
    public final MutableStateFlow holder;
    public final StateFlow holder2;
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

    @Override
    public final Map handlers() {
        return this.values;
    }

    @Override
    public final void invalidateCache(boolean force) {
    }
}
