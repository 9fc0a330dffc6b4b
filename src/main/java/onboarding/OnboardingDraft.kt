package onboarding

import kotlinx.serialization.Serializable

/**
 * Defaults let stored data missing either field still decode.
 */
@Serializable
data class OnboardingDraft(
    val pendingName: String? = null,
    val pendingTagSlugs: Set<String> = emptySet(),
)
