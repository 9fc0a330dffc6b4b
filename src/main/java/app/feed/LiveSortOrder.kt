package app.feed

/** Order of the live question list. */
enum class LiveSortOrder {
    Newest,
}
