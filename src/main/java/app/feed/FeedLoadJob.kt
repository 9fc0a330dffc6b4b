/*
 * Loads the first page of the nearby feed into HomeRepository.uiState and records the paging
 * cursor and any rate-limit wait. Unless questions are already on screen, the state first moves to
 * FeedLoading. The request then takes its filter, device position and query from a fresh snapshot.
 * The result is written back as FeedEmpty, NearbyQuestions or ErrorState. Every write goes through
 * a compareAndSet loop, so other writers' changes to the remaining fields are kept.
 */
package app.feed

import app.network.BackendApi
import app.network.FeedItemDto
import app.network.RateLimitedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonElement

// ─── Internal feed loader ─────────────────────────────────────────────────────

class FeedLoadJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startUiState = HomeRepository.uiState
        // This flag is also used on the failure path: a refresh over visible questions neither
        // blanks them to FeedLoading nor replaces them with an error.
        val alreadyShowing = startUiState.value.feedState is NearbyQuestions
        if (!alreadyShowing) {
            var currentUiState: HomeUiState
            var compareAndSet: Boolean
            // Retries until no other writer changed the state between the read and the write; copy
            // carries over the latest value's other fields.
            do {
                currentUiState = startUiState.value
                compareAndSet = startUiState.compareAndSet(
                    expect = currentUiState,
                    update = currentUiState.copy(
                        feedState = FeedLoading,
                        feedHasMore = false,
                        feedLoadingMore = false,
                    ),
                )
            } while (!compareAndSet)
        }
        val snapshot = HomeRepository.uiState.value
        // runCatching also catches coroutine cancellation, which is why the failure path rethrows
        // CancellationException before handling other errors.
        val result = runCatching {
            BackendApi.searchNearby(
                snapshot.selectedFilter,
                snapshot.deviceLat,
                snapshot.deviceLng,
                tags = snapshot.feedQuery.tags,
                freeText = snapshot.feedQuery.freeText,
            )
        }
        if (result.isSuccess) {
            val feed = result.getOrThrow()
            HomeRepository.pendingQuery = feed.nextCursor

            val uiFlow = HomeRepository.uiState
            var newState: HomeUiState
            do {
                val currentState = uiFlow.value
                newState = currentState.copy(
                    feedState = if (feed.posts.isEmpty()) FeedEmpty else NearbyQuestions(feed.posts.map { BackendApi.json.decodeFromJsonElement(FeedItemDto.serializer(), it as JsonElement) }),
                    feedHasMore = feed.hasMore,
                    feedLoadingMore = false,
                )
                val success = uiFlow.compareAndSet(currentState, newState)
            } while (!success)

            return
        }

        val err = result.exceptionOrNull()
        if (err is CancellationException) throw err
        if (err != null) {
            if (err is RateLimitedException) {
                // For example, retryAfterSeconds 30 gives a ready time 30000 ms after now, and the
                // feed state is left as it was.
                val readyAtMs = System.currentTimeMillis() + err.retryAfterSeconds.toLong() * 1000L
                HomeRepository.feedReadyAtMs.value = readyAtMs
            } else if (!alreadyShowing) {
                val uiFlow = HomeRepository.uiState
                var currentUiState: HomeUiState
                var compareAndSet: Boolean
                do {
                    currentUiState = uiFlow.value
                    compareAndSet = uiFlow.compareAndSet(
                        expect = currentUiState,
                        update = currentUiState.copy(
                            feedState = ErrorState(message = err.message ?: "Failed to load feed")
                        ),
                    )
                } while (!compareAndSet)
            }
        }
    }
}
