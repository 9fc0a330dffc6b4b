package app.i18n

import app.state.LoadState

/** Failed load, carrying the error message. */
data class LoadError(val message: String) : LoadState() {
    /**
     * Renders as "Error(...)" rather than the data class's default "LoadError(...)" form.
     */
    override fun toString(): String = "Error(message=$message)"
}
