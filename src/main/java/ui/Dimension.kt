package ui

import android.content.Context

/**
 * Holds the application context, set by GetInfoApplication.onCreate. It stays null until then, so
 * callers that run earlier throw their own "not initialized" error.
 */
object Dimension {
    @JvmField
    var appContext: Context? = null
}
