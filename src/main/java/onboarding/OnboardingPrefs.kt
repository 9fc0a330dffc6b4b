package onboarding

import android.content.SharedPreferences
import app.prefs.OnboardingPreferences
import app.store.OnboardingStore

object OnboardingPrefs {
    val store = OnboardingStore(
        OnboardingPreferences(),
        { OnboardingDraft() },
        OnboardingDraft.serializer(),
    )

    /** The preferences file the store keeps the draft and the steps in. */
    val prefs: SharedPreferences get() = store.source.prefs

    /** Clears the stored onboarding progress and queues the profile setup step again */
    fun reset() {
        store.clear()
        store.update { OnboardingDraft() }
        // Appended with no duplicate check; steps already queued stay ahead of it.
        val steps = store.steps.toMutableList()
        steps.add(ProfileSetupStep.ProfileSetup)
        store.steps = steps
    }
}
