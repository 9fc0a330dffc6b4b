package app.nordarex

/** The home layout as the feed shows it: the tab selected first, and whether its surface is pinned. */
data class HomeTabLayout(val defaultTabId: String, val pinned: Boolean)
