/*
 * Keeps the inbox list in a state flow. It loads once on creation, again on each question or
 * conversation update event, and on every cache invalidation. Each load fetches all conversations
 * and replaces the list, or keeps the old list and records the error.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.coroutine.RefreshableViewModel
import app.events.AppEvent
import app.events.ConversationUpdatedEvent
import app.events.QuestionUpdatedEvent
import app.network.BackendApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

internal class ConversationsViewModel : RefreshableViewModel() {
    /**
     * isLoading starts true and is set false by the first load's result; later loads do not set it
     * true again.
     */
    val uiState =
        MutableStateFlow(ConversationsUiState(all = emptyList(), query = "", isLoading = true, error = null))
    val uiStateFlow: StateFlow<ConversationsUiState> = uiState.asStateFlow()

    private val handlerMap: Map<KClass<*>, suspend (AppEvent) -> Unit> =
        mapOf(
            Pair<KClass<*>, suspend (AppEvent) -> Unit>(QuestionUpdatedEvent::class) { load() },
            Pair<KClass<*>, suspend (AppEvent) -> Unit>(ConversationUpdatedEvent::class) { load() },
        )

    /**
     * Properties initialise in declaration order, so handlerMap is already set when subscribe
     * runs. Moving this block above it would leave handlers() returning null.
     */
    init {
        load()
        subscribe()
    }

    fun load() {
        viewModelScope.launch {
            // Success clears any earlier error; failure leaves the previous list in place and
            // stores the exception's message, which may be null.
            runCatching { BackendApi.fetchConversations().conversations }
                .onSuccess { list -> uiState.update { it.copy(all = list, isLoading = false, error = null) } }
                .onFailure { e -> uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }

    /**
     * The bypassCache flag is ignored; every invalidation triggers a full reload.
     */
    override fun invalidateCache(bypassCache: Boolean) = load()

    override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> = handlerMap
}
