package app.feed

/** The home screen's two tabs: the question feed and the user's activity. */
enum class ActiveTab {
    Feed,
    Activity,
}
