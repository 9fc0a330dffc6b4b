/*
 * Checks the name step of QuestionViewModel. onFullNameChanged takes the typed text, and
 * submitProfile validates and normalizes it. It then sets the state in canvasHolder and, on
 * success, sets pendingName in OnboardingPrefs. Each test seeds the store first and clears it at
 * the end, so the next test starts without a draft.
 */
package onboarding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.Dimension

/** The profile setup step of onboarding: the typed name is normalized and kept in the draft. */
@RunWith(RobolectricTestRunner::class)
class QuestionViewModelTest {
    @Test
    fun submittingTheNameKeepsItNormalizedInTheDraftAndEndsTheStep() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        // pendingTagSlugs is seeded to show that saving the name keeps the tags already in the
        // draft.
        OnboardingPrefs.store.update { it.copy(pendingName = null, pendingTagSlugs = setOf("music")) }
        val viewModel = QuestionViewModel()
        // Leading, trailing and repeated spaces and lowercase words all become "Ada Lovelace"
        // below.
        viewModel.onFullNameChanged("  ada   lovelace ")
        viewModel.submitProfile()
        val state = viewModel.canvasHolder.value
        assertTrue(state.isSuccess)
        assertEquals("Ada Lovelace", state.fullName)
        assertEquals(OnboardingDraft("Ada Lovelace", setOf("music")), OnboardingPrefs.store.state)
        // A new screen starts from the kept name.
        assertEquals("Ada Lovelace", QuestionViewModel().canvasHolder.value.fullName)
        OnboardingPrefs.store.clear()
    }

    @Test
    fun aNameOfSpacesOrOfOtherThanLettersStaysOnTheStepWithItsMessage() {
        Dimension.appContext = RuntimeEnvironment.getApplication()
        OnboardingPrefs.store.update { it.copy(pendingName = null) }
        val viewModel = QuestionViewModel()
        // Spaces alone are blank once sanitized: the first message, not the pattern's.
        for ((name, message) in listOf("   " to "Please enter your full name", "R2-D2" to "Full name can only contain letters and spaces")) {
            viewModel.onFullNameChanged(name)
            viewModel.submitProfile()
            assertEquals(message, viewModel.canvasHolder.value.errorMessage)
            assertFalse(viewModel.canvasHolder.value.isSuccess)
        }
        // Neither failed submit wrote a name, so pendingName stays at the null it was seeded with.
        assertNull(OnboardingPrefs.store.state?.pendingName)
        OnboardingPrefs.store.clear()
    }
}
