package app.nordarex

import app.network.HomeUiComponentDto

/** The home layout as the feed shows it: the tab selected first, whether the surface is pinned, its components. */
data class HomeTabLayout(val defaultTabId: String, val pinned: Boolean, val components: List<HomeUiComponentDto>)
