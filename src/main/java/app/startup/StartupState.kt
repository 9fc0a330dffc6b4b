package app.startup

/** Startup state of the entry point: Loading -> ServiceCheck -> [Ready], or ServiceUnavailable. */
sealed class StartupState {
    data object Loading : StartupState()

    data object ServiceCheck : StartupState()

    /** The primary service is not reachable, or readiness gating is switched off ([gatingDisabled]). */
    data class ServiceUnavailable(val gatingDisabled: Boolean) : StartupState()
}
