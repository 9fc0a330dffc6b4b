package app.startup

/** Outcome of probing every startup dependency: FAILURE while a required one is not ready. */
enum class SplashReadinessPhase {
    READY,
    FAILURE,
}

/** One pass of [StartupReadinessChecker.probeAllDependencies]. */
data class SplashReadiness(val phase: SplashReadinessPhase, val statuses: List<ServiceReadinessState>)
