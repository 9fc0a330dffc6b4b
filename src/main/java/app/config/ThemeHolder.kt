package app.config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the runtime config in effect: seeded from the persisted copy at start, replaced after each
 * fetch, and emptied when the cache is purged.
 */
object ThemeHolder {
    val config = MutableStateFlow<MobileRuntimeConfigState?>(null)
    val themeState: MutableStateFlow<MobileRuntimeConfigState?> get() = config

    fun getTheme(): MobileRuntimeConfigState? = config.value
}
