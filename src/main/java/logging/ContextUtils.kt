package logging

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** The app's log file, set by MainActivity at start, and the timestamp format of its lines. */
object ContextUtils {
    @JvmField
    var logFile: File? = null

    @JvmField
    val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
}
