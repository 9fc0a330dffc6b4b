package app.flags

import kotlinx.coroutines.flow.MutableStateFlow

/** Switches read at startup. */
object FeatureFlags {
    /** While on, startup waits for the backend to answer its health probe. */
    val startupReadinessGating = MutableStateFlow(true)
}
