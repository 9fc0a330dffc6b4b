package app.route

import androidx.navigation.NavHostController
import onboarding.OnboardingPrefs
import onboarding.ProfileSetupStep

/**
 * What the profile setup step does once its name is submitted: the queued step becomes the tag
 * selection (the reverse of the tag step's back action, TaggedAction kind 4), then the screen goes
 * back to the profile it was opened from, or on to the tag selection in its place.
 */
class submitButtonLambda(
    val wentThroughUncConfirmed: Boolean,
    val navController: NavHostController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val store = OnboardingPrefs.store
        val steps = store.steps.toMutableList()
        // The current (last) step is replaced, or the tag step appended when none is queued.
        if (steps.isEmpty()) steps.add(ProfileSetupStep.TagSelection) else steps[steps.lastIndex] = ProfileSetupStep.TagSelection
        store.steps = steps
        if (wentThroughUncConfirmed) {
            navController.popBackStack()
        } else {
            navController.navigate(TagSelection.INSTANCE) {
                popUpTo(ProfileSetup.INSTANCE) { inclusive = true }
            }
        }
    }
}
