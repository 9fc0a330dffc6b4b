package app.geo

import android.util.Log

/**
 * Error log of the place lookups: one logcat line under the "ErrorPage" tag.
 */
internal object AppLogs {
    fun e(message: String) {
        Log.e("ErrorPage", message)
    }
}
