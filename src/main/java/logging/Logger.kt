package logging

import android.util.Log
import java.util.Date

/**
 * Logs a warning to logcat and, once [LogFile.logFile] is set, appends it there as
 * "[timestamp] [WARN] [AppLogger]: message".
 */
fun logWarning(message: String) {
    Log.w("AppLogger", message)
    try {
        LogFile.logFile?.appendText("[" + synchronized(LogFile.timestampFormat) { LogFile.timestampFormat.format(Date()) } + "] [WARN] [AppLogger]: " + message + "\n")
    } catch (e: Exception) {
        Log.e("AppLogger", "Failed to write to log file", e)
    }
}
