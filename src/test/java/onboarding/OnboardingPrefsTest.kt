/*
 * Checks that OnboardingPrefs.reset returns the stored draft to OnboardingDraft() and appends
 * ProfileSetup after the steps already queued, here TagSelection. Dimension.appContext is set to
 * the Robolectric application before the store is touched.
 */
package onboarding

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.Dimension

@RunWith(RobolectricTestRunner::class)
class OnboardingPrefsTest {
    @Test
    fun resetDropsTheDraftAndQueuesProfileSetupAfterTheStepsAlreadyQueued() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        val store = OnboardingPrefs.store
        store.update { it.copy(pendingName = "Asha", pendingTagSlugs = setOf("food")) }
        store.steps = listOf(ProfileSetupStep.TagSelection)

        OnboardingPrefs.reset()

        assertEquals(OnboardingDraft(), store.state)
        assertEquals(listOf(ProfileSetupStep.TagSelection, ProfileSetupStep.ProfileSetup), store.pendingSteps())
    }
}
