/*
 * Runs one suggestion request for LocationPicker. It claims the next request id by incrementing
 * the shared counter, marks loading, asks the resolver for up to five suggestions, and returns the
 * id with the outcome so the caller can discard stale results. Cancellation is rethrown, while
 * other exceptions are logged and returned as failures.
 */
package app.location.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.geo.PlaceResolver
import kotlinx.coroutines.CancellationException

import logging.logWarning

internal suspend fun suggestLocations(
    gmcLocation: PlaceResolver,
    requestCounter: MutableIntState,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    query: String
): Pair<Int, Result<List<MapSuggestion>>> {
    val localRequestId = requestCounter.intValue + 1
    requestCounter.intValue = localRequestId
    loadingState.value = true
    errorState.value = null

    return try {
        localRequestId to Result.success<List<MapSuggestion>>(gmcLocation.suggest(query, 5))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logWarning("Suggest failed for query='$query': ${e.message ?: "exception"}")
        localRequestId to Result.failure(e)
    } finally {
        // Only the latest request may clear the loading flag
        if (localRequestId == requestCounter.intValue) {
            loadingState.value = false
        }
    }
}
