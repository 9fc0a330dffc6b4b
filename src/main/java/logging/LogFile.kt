package logging

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's log file: MainActivity sets it at start (filesDir/logs/app_logs.txt), and loggers
 * append their lines to it, each stamped with [timestampFormat]. While it is null, lines go only
 * to logcat.
 */
object LogFile {
    @JvmField
    var logFile: File? = null

    @JvmField
    val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
}
