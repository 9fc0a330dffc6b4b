package onboarding

import org.junit.Assert.assertEquals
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
        OnboardingPrefs.store.update { it.copy(pendingName = null, pendingTagSlugs = setOf("music")) }
        val viewModel = QuestionViewModel()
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
}
