package app.network

/** Whether the signed-in user's profile is complete, emitted on BackendApi.profileFlow. */
sealed interface ProfileStatus

data object ProfileComplete : ProfileStatus

data object ProfileIncomplete : ProfileStatus
