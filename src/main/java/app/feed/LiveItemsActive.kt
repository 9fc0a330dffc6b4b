package app.feed

/** An answerer on the Live tab sees the questions matched to them in place of the feed. */
val HomeUiState.liveItemsActive: Boolean
    get() = answererModeActive && selectedFilter == "live"
