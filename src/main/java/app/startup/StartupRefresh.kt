package app.startup

import app.config.ApiConstants
import app.config.RuntimeConfigStore
import app.events.AppEvents
import app.feed.HomeRepository
import app.network.BackendApi
import app.route.SessionEventCollector
import app.startup2.StartupEventHandler
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each member is a suspend lambda that runs as a startup task in the caller's CoroutineScope.
 */
internal object StartupTasks {

    // Never returns: the shared flow is collected for the lifetime of the scope.
    val collectUiEvents: suspend CoroutineScope.() -> Unit = {
        AppEvents.events.collect(StartupEventHandler(this, 9))
    }

    // Never returns: the shared flow is collected for the lifetime of the scope. An expired
    // session sends the navigator to Login.
    val collectSessionEvents: suspend CoroutineScope.(NavHostController) -> Unit = { navigator ->
        BackendApi.sessionEventFlow.collect(SessionEventCollector(navigator, 0))
    }

    /**
     * A null result keeps the previous flag value.
     */
    val syncEnabledFlag: suspend CoroutineScope.() -> Unit = {
        val enabled = BackendApi.fetchEnabled()
        if (enabled != null) {
            ApiConstants.setMaintenance(enabled)
        }
    }

    /**
     * The result comes back as Any?, and callers interpret it.
     */
    val fetchUserStats: suspend CoroutineScope.() -> Any? = {
        BackendApi.getMyStats()
    }

    val fetchUserProfile: suspend CoroutineScope.() -> Any? = {
        BackendApi.getMyProfile()
    }

    val isPositive: suspend (Int) -> Boolean = { it > 0 }

    val fetchHomeLayout: suspend CoroutineScope.() -> Any? = {
        BackendApi.fetchHomeLayout()
    }

    /**
     * Preload finishes before the page size is set and the first refresh runs. Observing is
     * launched in the repository's own scope, so this task returns instead of collecting forever.
     */
    val bootHome: suspend CoroutineScope.() -> Unit = {
        coroutineScope { HomeRepository.loadLayout() }
        val pageSize = RuntimeConfigStore.current()?.feed?.pageSize ?: 5
        HomeRepository.uiState.update { it.copy(pageSize = pageSize) }
        HomeRepository.fetchHomeData()
        HomeRepository.hasRefreshed = true
        HomeRepository.scope.launch { HomeRepository.observeUpdates() }
    }

    val refreshHome: suspend CoroutineScope.() -> Unit = {
        HomeRepository.fetchHomeData()
    }

    // Every 30 s drops recent items older than the configured window (default 300 s).
    val pruneRecentItems: suspend CoroutineScope.() -> Unit = {
        delay(30_000L)
        while (true) {
            // Config is read again on every pass, so a changed window applies at the next prune.
            // Multiplying by 1000L gives a Long, so 300 becomes 300000 ms without Int overflow.
            val windowSeconds = RuntimeConfigStore.current()?.routes?.home?.liveQuestionInboxTtlSeconds ?: 300
            val now = System.currentTimeMillis()
            HomeRepository.liveItemCache.removeAll { now - it.receivedAt > windowSeconds * 1000L }
            // toList publishes a separate snapshot instead of the repository's own collection.
            HomeRepository.uiState.update { it.copy(liveItems = HomeRepository.liveItemCache.toList()) }
            delay(30_000L)
        }
    }
}
