package app.events

import kotlinx.coroutines.CoroutineScope

/** An app-wide UI event, sent on [AppEvents.events]. */
sealed interface UiEvent

/** An event carrying a value for the screen that collects it, such as the home search query. */
data class UiEventWithValue(val value: Any?) : UiEvent

/** An event asking for an action to be run in the collector's scope. */
class UiEventAction(val action: suspend CoroutineScope.() -> Unit) : UiEvent
