package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide UI events; the home scaffold takes its search query from them. */
object AppEvents {
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
}
