package app.feed

import app.nordarex.HomeTabLayout

/**
 * One immutable screen snapshot. Because it is a data class, StateFlow skips an update whose copy
 * equals the current value. The wallet balance is held in paise.
 */
data class HomeUiState(
    val displayName: String,
    val locationText: String,
    val totalQuestions: Int,
    val reputation: Int,
    val homeLayout: HomeTabLayout?,
    val isHomeLayoutUnavailable: Boolean,
    val selectedFilter: String,
    val deviceLat: Double?,
    val deviceLng: Double?,
    val notifications: List<Any>,
    val feedState: FeedUiState,
    val feedHasMore: Boolean,
    val feedLoadingMore: Boolean,
    val translationRevision: Long,
    val answererModeActive: Boolean,
    val liveItems: List<LiveQuestionItem>,
    val selectedLiveTag: String?,
    val liveSortOrder: LiveSortOrder,
    val walletBalancePaise: Long,
    val freeQuotaTotal: Int,
    val walletVisible: Boolean,
    val feedQuery: ParsedFeedQuery,
)
