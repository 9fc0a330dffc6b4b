package ui

import android.content.Context

/**
 * Holds the application context, set first thing in GetInfoApplication.onCreate, for code that
 * has no context of its own (the backend client's token preferences).
 */
object Dimension {
    lateinit var appContext: Context
}
