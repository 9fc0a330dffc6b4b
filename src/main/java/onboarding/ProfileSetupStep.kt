package onboarding

/** An onboarding step still to be done, in the order they are queued. */
enum class ProfileSetupStep {
    ProfileSetup,
    TagSelection,
}
