package app.network

/**
 * Outcome of the profile check after sign-in: an incomplete profile leads to profile setup, a
 * complete one to Home.
 */
sealed interface ProfileStatus

data object ProfileComplete : ProfileStatus

data object ProfileIncomplete : ProfileStatus
