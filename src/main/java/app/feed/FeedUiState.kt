package app.feed

import app.network.FeedItemDto

/** Load state of the home feed: loading, empty, the loaded questions, or an [ErrorState]. */
sealed class FeedUiState

/** The first page of the feed is loading. */
data object FeedLoading : FeedUiState()

/** The feed holds no questions. */
data object FeedEmpty : FeedUiState()

/** The feed's questions, in server order. */
data class NearbyQuestions(val items: List<FeedItemDto>) : FeedUiState()
