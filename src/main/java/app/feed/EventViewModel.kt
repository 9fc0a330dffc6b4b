/*
 * Routes app events to handlers that update the shared HomeRepository, and starts the home
 * screen's first data load. The init block builds a map from each event class to a suspend
 * handler, and RefreshableViewModel reads that map through handlers(). Most of the state lives in
 * HomeRepository rather than in this instance, so a new view model sees the same flows and the
 * same hasRefreshed flag. The map is assigned before subscribe() is called, so any lookup made
 * while subscribing finds every handler.
 */
package app.feed

import app.config.AppLocale
import app.coroutine.RefreshableViewModel
import app.events.AppEvent
import app.events.ChatStartedEvent
import app.events.I18nChangedEvent
import app.events.QuestionDeletedByAskerEvent
import app.events.QuestionEndedEvent
import app.events.QuestionMatchedForAnswererEvent
import app.events.SduiDataRefreshedEvent
import app.events.SduiLayoutChangedEvent
import app.i18n.I18n
import app.network.HomeUiLayoutDto
import app.route.Chat
import app.workflow.QuestionState
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventViewModel : RefreshableViewModel() {
    val uiState: StateFlow<HomeUiState> = HomeRepository.state
    val sessionState: StateFlow<HomeUiLayoutDto?> = HomeRepository.layout

    // SharedFlow: events are never stored and replayed — process and discard. It carries the
    // routes to open (Chat once a chat starts).
    val eventBus = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * Collectors get a read-only view. With one extra buffer slot and no replay, tryEmit drops the
     * route when no collector is active, and returns false when a collector is active but the slot
     * is still full.
     */
    val events: SharedFlow<Any> = eventBus.asSharedFlow()

    private val handlers: Map<KClass<*>, suspend (AppEvent) -> Unit>

    init {
        handlers = mapOf(
            SduiLayoutChangedEvent::class to { event: AppEvent ->
                event as SduiLayoutChangedEvent
                HomeRepository.loadLayout()
            },
            SduiDataRefreshedEvent::class to { event: AppEvent ->
                val e = event as SduiDataRefreshedEvent
                handleDataRefreshed(e)
            },
            I18nChangedEvent::class to { event: AppEvent ->
                event as I18nChangedEvent
                updateLocale()
            },
            QuestionMatchedForAnswererEvent::class to { event: AppEvent ->
                val e = event as QuestionMatchedForAnswererEvent
                HomeRepository.prependLiveItem(e.questionId)
            },
            QuestionDeletedByAskerEvent::class to { event: AppEvent ->
                val e = event as QuestionDeletedByAskerEvent
                HomeRepository.dismissNotification(e.questionId)
            },
            QuestionEndedEvent::class to { event: AppEvent ->
                val e = event as QuestionEndedEvent
                HomeRepository.dismissNotification(e.questionId)
            },
            ChatStartedEvent::class to { event: AppEvent ->
                val e = event as ChatStartedEvent
                // The draft is cleared before the Chat route is emitted, so the chat screen opens
                // with an empty draft.
                QuestionState.setDraft(e.questionId, "")
                // tryEmit does not suspend, and its result is ignored, so a dropped route is not
                // retried.
                eventBus.tryEmit(Chat.INSTANCE)
            }
        )

        // The flag is set before any work starts, so a view model created while this load is
        // running does not start a second one.
        if (!HomeRepository.hasRefreshed) {
            HomeRepository.hasRefreshed = true
            // The answerer mode is copied from the current locale config into the UI state before
            // the layout is refreshed.
            val snapshotMode = AppLocale.current().answererModeActive
            HomeRepository.uiState.update { it.copy(answererModeActive = snapshotMode) }
            HomeRepository.refreshLayout()
            HomeRepository.scope.launch { HomeRepository.fetchHomeData() }
        }

        // Unlike the block above, this load runs each time a view model is constructed.
        HomeRepository.scope.launch { HomeRepository.loadUserSummary() }

        subscribe()
    }

    override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> = handlers

    /**
     * True only launches the clearing of the persisted layout on the repository scope; false
     * refreshes the layout directly inside this call.
     */
    override fun invalidateCache(clearPersistLayout: Boolean) {
        if (clearPersistLayout) {
            HomeRepository.scope.launch { HomeRepository.clearPersistedLayout() }
        } else {
            HomeRepository.refreshLayout()
        }
    }

    private suspend fun updateLocale() {
        // Example: " EN " becomes "en", and a blank value falls back to "en".
        val code = I18n.currentLanguage.value.trim().lowercase().ifBlank { "en" }
        I18n.setLanguage(code, forceRefresh = true)
        // Incrementing the counter always yields an unequal state, so collectors are notified even
        // when nothing else changed.
        HomeRepository.uiState.update { it.copy(translationRevision = it.translationRevision + 1) }
    }

    private suspend fun handleDataRefreshed(event: SduiDataRefreshedEvent) {
        // This fetch is awaited inside the handler; for the "home" screen, a further fetch is then
        // launched and not awaited.
        HomeRepository.fetchHomeData()
        if (event.screen == "home") {
            HomeRepository.scope.launch { HomeRepository.fetchData() }
        }
    }
}
