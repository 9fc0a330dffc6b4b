package storage

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import ui.Dimension
import java.io.File

class FileLineStore(val file: File) {

    /**
     * readLines and writeLines do not take this lock themselves; callers that need atomic updates
     * must hold it.
     */
    val mutex: Mutex = Mutex()

    val fileLazy: Lazy<File> = lazy { File(file, "engagement_events.ndjson") }

    val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /** How many lines of the last readLines() markProcessed has dropped from the file. */
    private var droppedSinceRead = 0

    fun readLines(): List<String> {
        droppedSinceRead = 0
        val f = fileLazy.value
        if (!f.exists()) return emptyList()
        // A missing file reads as empty, and blank lines are never returned.
        return f.readLines(Charsets.UTF_8).filterNot { it.isBlank() }
    }

    fun writeLines(lines: List<String>) {
        val f = fileLazy.value
        // An empty list deletes the file, which reads back as empty anyway.
        if (lines.isEmpty()) {
            f.delete()
            return
        }
        // Ends with a newline so the last line is complete.
        val content = lines.joinToString("\n") + "\n"
        f.writeText(content, Charsets.UTF_8)
    }

    /**
     * Drops the first [total] lines of the last readLines() from the file. total is a running count, so a
     * second call drops only the lines past the first.
     */
    fun markProcessed(total: Int) {
        val drop = total - droppedSinceRead
        if (drop <= 0) return
        val f = fileLazy.value
        val current = if (f.exists()) f.readLines(Charsets.UTF_8).filterNot { it.isBlank() } else emptyList()
        writeLines(current.drop(drop))
        droppedSinceRead = total
    }

    companion object {
        @Volatile
        @JvmField
        var instance: FileLineStore? = null

        /** The store in the app's files directory, made on first use. */
        @JvmStatic
        fun getInstance(): FileLineStore = instance ?: synchronized(this) {
            instance ?: FileLineStore(
                (Dimension.appContext ?: throw IllegalStateException("AppContextHolder is not initialized")).filesDir,
            ).also { instance = it }
        }
    }
}
