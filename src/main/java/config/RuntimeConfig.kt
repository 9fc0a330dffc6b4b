package config

import app.config.MobileRuntimeConfigState
import app.config.RuntimeConfigStore

/** The runtime config fetched at start, or null before it has loaded. */
fun currentRuntimeConfig(): MobileRuntimeConfigState? = RuntimeConfigStore.current()

/** Thrown where a screen needs the runtime config and none has loaded. */
class RuntimeConfigNotLoadedException(message: String) : IllegalStateException(message)
