package onboarding;

import java.util.Map;

import app.coroutine.RefreshableViewModel;

import app.lambda.s_2;

import nc.d1_2;
import nc.p0_2;
import nc.u0_2;

public final class QuestionViewModel extends RefreshableViewModel {
    public final d1_2 holder;
    public final p0_2 holder2;
    public final s_2 values;

    public QuestionViewModel() {
        String name;
        OnboardingDraft onboardingDraft = (OnboardingDraft) OnboardingPrefs.store.B();
        // A missing draft, a missing name, or a name hc.m_2.y0 accepts all end in an empty initial
        // name.
        if (onboardingDraft == null || (name = onboardingDraft.pendingName) == null || hc.m_2.y0(name)) {
            name = null;
        }
        String initialName = name == null ? "" : name;
        this.values = s_2.a;
        // The state starts with both flags false and a null last field.
        this.holder = u0_2.c(new ProfileSetupUiState(initialName, false, false, null));
        this.holder2 = new p0_2(this.holder);
    }

    @Override
    public final Map getHandlers() {
        return this.values;
    }

    @Override
    public final void invalidateCache(boolean force) {
    }
}
