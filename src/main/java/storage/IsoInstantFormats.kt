package storage

import java.time.format.DateTimeFormatter

/** Shared formatter for ISO-8601 instants. */
object IsoInstantFormats {
    /**
     * Prints instants in UTC with a trailing Z; the formatter is immutable and can be shared
     * across threads.
     */
    @JvmField
    val isoInstant: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT
}
