/*
 * Search helpers over a nullable query state: one forwards app events to a StartupEventHandler
 * bound to the query, one clears a non-null query after four seconds, and one parses the query
 * into tags and free text, stores the result in HomeRepository's UI state and restarts the home
 * feed fetch.
 */
package app.route

import app.events.AppEvents
import app.feed.HomeRepository
import app.feed.ParsedFeedQuery
import app.startup2.StartupEventHandler
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Suspends for as long as the AppEvents flow keeps emitting, handing each event to a handler built
 * around this query state.
 */
internal suspend fun collectSearchEvents(query: MutableState<String?>): Unit = AppEvents.events.collect(StartupEventHandler(query, 2))

/**
 * A null query returns at once; otherwise the state is cleared four seconds later, even if it
 * changed during the wait.
 */
internal suspend fun clearQueryAfterDelay(query: MutableState<String?>) {
    val currentQuery = query.value
    if (currentQuery == null) return

    delay(4000)
    query.value = null
}

internal suspend fun updateSearchQuery(query: MutableState<String?>){
    delay(300)
    // The value is read only after the 300 ms wait, so it reflects the latest input; a null value
    // at this point throws.
    val input = query.value!!
    val tags = ArrayList<String>()
    val words = ArrayList<String>()
    // "tag:x" and "#x" tokens become tags, the other non-blank words form the text part
    for (token in input.trim().split(Regex("\\s+"))) {
        // Example: "tag:kotlin  #ui hello world" gives tags [kotlin, ui] and text "hello world"; a
        // lone "#" adds an empty tag.
        if (token.startsWith("tag:")) {
            tags.add(token.removePrefix("tag:"))
            continue
        }
        if (token.startsWith("#")) {
            tags.add(token.removePrefix("#"))
            continue
        }
        // Only an empty input produces a blank token, since trimming and splitting on whitespace
        // runs leave no other blanks.
        if (!token.isBlank()) {
            words.add(token)
        }
    }
    val parsed = ParsedFeedQuery(tags, words.joinToString(" "))
    // The UI state is updated first, then the home fetch is restarted, and the restart's result is
    // discarded.
    HomeRepository.uiState.update { it.copy(feedQuery = parsed) }
    HomeRepository.restartHomeFetch().let {}
}
