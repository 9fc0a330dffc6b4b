package app.events

/**
 * Parsed from "domain:resource[:qualifier]" entries in SSE refresh events.
 *
 * @param domain e.g. "user", "i18n", "sdui"
 * @param resource e.g. "profile", "preferences"
 * @param qualifier optional third segment, e.g. "data"
 */
data class RefreshTarget(
    val domain: String,
    val resource: String,
    val qualifier: String?
)
