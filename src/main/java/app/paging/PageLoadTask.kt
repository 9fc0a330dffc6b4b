package app.paging

import android.util.Log
import app.feed.HomeRepository
import app.feed.HomeUiState
import app.feed.NearbyQuestions
import app.network.BackendApi
import app.network.FeedItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonElement

/**
 * Feed page loads; [kind] selects the body and [completion] is the lambda group's own argument.
 * Kind 23 loads the page after [cursor] for [state]'s filter, location and query and appends it to
 * the feed, as FeedLoadJob does for the first page.
 */
class PageLoadTask(
    private val state: HomeUiState,
    private val cursor: String?,
    @Suppress("unused") private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            23 -> loadNextPage()
        }
    }

    private suspend fun loadNextPage() {
        // Marked first, so a scroll that comes while this page loads starts no second load.
        HomeRepository.uiState.update { it.copy(feedLoadingMore = true) }
        val result = runCatching {
            BackendApi.searchNearby(
                state.selectedFilter,
                state.deviceLat,
                state.deviceLng,
                tags = state.feedQuery.tags,
                freeText = state.feedQuery.freeText,
                cursor = cursor,
                limit = state.pageSize,
            )
        }
        val page = result.getOrNull()
        if (page == null) {
            Log.w("PageLoadTask", "next feed page failed", result.exceptionOrNull())
            HomeRepository.uiState.update { it.copy(feedLoadingMore = false) }
            return
        }
        HomeRepository.pendingQuery = page.nextCursor
        val items = page.posts.map { BackendApi.json.decodeFromJsonElement(FeedItemDto.serializer(), it as JsonElement) }
        HomeRepository.uiState.update { current ->
            val shown = (current.feedState as? NearbyQuestions)?.items.orEmpty()
            current.copy(
                feedState = if (items.isEmpty()) current.feedState else NearbyQuestions(shown + items),
                feedHasMore = page.hasMore,
                feedLoadingMore = false,
            )
        }
    }
}
