/*
 * Holds the home screen's state in one process-wide object and keeps it in step with the backend.
 * Layouts come from FeedRegistry when one is registered, then from the server, and every layout
 * passes through updateHomeLayout, which may switch the selected filter. Filter, location and
 * filter-changing layout updates all lead to restartHomeFetch, which cancels the running feed load
 * before launching a new one on the shared IO scope. After each change, the live-item cache is
 * copied into uiState.liveItems so the two stay equal. observeUpdates links app events to
 * loadLayout and fetchHomeData.
 */
package app.feed

import android.util.Log
import app.mapping.LayoutMapping
import app.network.BackendApi
import app.network.HomeUiLayoutDto
import app.network.QuestionInboxItemDto
import app.nordarex.HomeTabLayout
import app.nordarex.TabDefinitions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object HomeRepository {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope and the other jobs
     * running in it.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * These are the starting values until loads finish. The feed starts as FeedLoading, and
     * loadUserSummary replaces the name and counts only when its fetches succeed.
     */
    val uiState =
        MutableStateFlow(
            HomeUiState(
                displayName = "User",
                locationText = "Nearby, NCR",
                totalQuestions = 0,
                reputation = 0,
                homeLayout = null,
                isHomeLayoutUnavailable = false,
                selectedFilter = "live",
                deviceLat = null,
                deviceLng = null,
                notifications = emptyList(),
                feedState = FeedLoading,
                feedHasMore = false,
                feedLoadingMore = false,
                translationRevision = 0L,
                answererModeActive = false,
                liveItems = emptyList(),
                selectedLiveTag = null,
                liveSortOrder = LiveSortOrder.Newest,
                walletBalancePaise = 0L,
                freeQuotaTotal = 5,
                walletVisible = false,
                feedQuery = ParsedFeedQuery(emptyList(), ""),
            )
        )

    val state: StateFlow<HomeUiState> = uiState.asStateFlow()

    /** Set by the first EventViewModel, so the first sync runs once per process. */
    var hasRefreshed = false

    /**
     * Holds the last layout that was fetched, or resolved against home data. It stays null until
     * the first success.
     */
    private val _layoutState = MutableStateFlow<HomeUiLayoutDto?>(null)
    val layout: StateFlow<HomeUiLayoutDto?> = _layoutState.asStateFlow()

    // Newest live items first.
    internal val liveItemCache = ArrayList<LiveQuestionItem>()

    /** The feed's next-page cursor; a new fetch resets it. */
    internal var pendingQuery: String? = null

    /** When a rate-limited feed load may be tried again, in epoch milliseconds. */
    val feedReadyAtMs = MutableStateFlow(0L)

    /**
     * Holds only the latest feed load, so older loads are cancelled instead of left running next
     * to the new one.
     */
    private var refreshJob: Job? = null

    fun updateHomeLayout(fetched: HomeTabLayout?) {
        // A null layout or tab id becomes "", and the id is normalised, so " Live " becomes "live"
        // and can match a tab key.
        val fetchedId = fetched?.defaultTabId.orEmpty().trim().lowercase()
        val tabs = LayoutMapping.tabsOf(fetched, TabDefinitions.tabs)
        // This is read before the update so that the comparison below can tell whether the filter
        // changed.
        val previousFilter = uiState.value.selectedFilter
        uiState.update { current ->
            // The layout's own tab wins only if it is one of the known tabs.
            val validFilter = tabs.any { tab -> tab.key == fetchedId }
            // If no known tab matches, the user's selection stays. For example, a default id of
            // "trending" that is absent from tabs leaves "live" selected.
            val filter = if (validFilter) fetchedId else current.selectedFilter
            current.copy(
                homeLayout = fetched,
                isHomeLayoutUnavailable = false,
                selectedFilter = filter,
            )
        }
        // Reload the feed only when the filter really changed.
        if (uiState.value.selectedFilter != previousFilter) {
            restartHomeFetch()
        }
    }

    /** Loads the first page of the feed for the current filter, location and query. */
    suspend fun fetchData() = coroutineScope { FeedLoadJob()(this) }

    /** Forgets the registered layouts, so the next sync takes the server's. */
    fun clearPersistedLayout() = FeedRegistry.entries.clear()

    fun restartHomeFetch() {
        // The old job is cancelled before a new one is launched, and the cursor is cleared so the
        // new load fetches the first page instead of continuing the previous one.
        refreshJob?.cancel()
        pendingQuery = null
        refreshJob = scope.launch { fetchData() }
    }

    fun refreshLayout() {
        scope.launch { loadLayout() }
    }

    fun selectFilter(filter: String) {
        uiState.update { it.copy(selectedFilter = filter) }
        restartHomeFetch()
    }

    fun setDeviceLocation(lat: Double, lng: Double) {
        uiState.update { it.copy(deviceLat = lat, deviceLng = lng) }
        restartHomeFetch()
    }

    /**
     * Removes the question from both the live cache and the nearby feed. Other feed states are
     * left unchanged.
     */
    fun dismissNotification(questionId: String) {
        liveItemCache.removeAll { it.item.questionId == questionId }
        uiState.update { current ->
            val updatedFeed =
                when (val fs = current.feedState) {
                    is NearbyQuestions -> {
                        // Keeps only items whose itemId differs. If none remain, the feed becomes
                        // FeedEmpty.
                        val remaining = fs.items.filterNotTo(ArrayList()) { it.itemId == questionId }
                        if (remaining.isEmpty()) FeedEmpty else NearbyQuestions(remaining)
                    }
                    else -> fs
                }
            current.copy(
                feedState = updatedFeed,
                liveItems = liveItemCache.toList(),
            )
        }
    }

    fun toggleWalletVisible() {
        uiState.update { it.copy(walletVisible = !it.walletVisible) }
    }

    /**
     * Needs a registered home layout. Without one, it loads the layout instead and returns without
     * fetching data.
     */
    suspend fun fetchHomeData() {
        val uiLayout = FeedRegistry.findHomeFeed() ?: run {
            loadLayout()
            return
        }
        runCatching {
            BackendApi.executeWithRetry { BackendApi.fetchHomeData() }
        }.onSuccess { response ->
            val resolved = LayoutResolver.resolveLayout(uiLayout, response)
            // The resolved layout is published before it is mapped into tabs, which may restart
            // the feed load.
            _layoutState.value = resolved
            updateHomeLayout(LayoutMapping.toTabLayout(resolved))
        }.onFailure { Log.w("HomeRepository", "fetchHomeData failed", it) }
    }

    /**
     * The registered layout is applied first so the screen has a layout while the server call
     * runs.
     */
    suspend fun loadLayout() {
        FeedRegistry.findHomeFeed()?.let { cached ->
            updateHomeLayout(LayoutMapping.toTabLayout(cached))
        }
        runCatching { coroutineScope { BackendApi.fetchHomeLayout() } }
            .onSuccess { l ->
                FeedRegistry.entries[l.layoutId to l.layoutVersion] = l
                _layoutState.value = l
                val tabLayout = LayoutMapping.toTabLayout(l)
                updateHomeLayout(tabLayout)
            }
            .onFailure {
                // Marks the layout unavailable only when nothing has been shown yet. A layout that
                // is already displayed stays after a failed refresh.
                uiState.update { current ->
                    if (current.homeLayout == null) {
                        current.copy(isHomeLayoutUnavailable = true)
                    } else {
                        current
                    }
                }
            }
    }

    /**
     * Fetches the question detail and puts it at the front of the live list. A distance of zero or
     * less is stored as null.
     */
    suspend fun prependLiveItem(questionId: String) {
        runCatching {
            BackendApi.fetchResource(questionId)
        }.onSuccess { detail ->
            val dto = QuestionInboxItemDto(
                questionId = detail.id,
                body = detail.body,
                tags = detail.tags,
                createdAt = detail.createdAt,
                moneyAmount = detail.moneyAmount,
                moneyCurrency = detail.moneyCurrency,
                distanceKm = detail.distanceKm.takeIf { km -> km > 0.0 },
            )
            // An earlier entry for the same question is removed so that repeated events do not
            // duplicate it.
            liveItemCache.removeAll { it.item.questionId == dto.questionId }
            liveItemCache.add(0, LiveQuestionItem(item = dto))
            uiState.update { it.copy(liveItems = liveItemCache.toList()) }
        }.onFailure {
            Log.w("HomeRepository", "prependLiveItem($questionId) failed", it)
        }
    }

    /**
     * The greeting's name and the counts of the signed-in account, from its profile and stats
     * (StartupTasks' fetches); what fails to load keeps its value.
     */
    suspend fun loadUserSummary() = coroutineScope {
        // A failed fetch or cast gives null, and each field then keeps its current value. A blank
        // name also keeps the current one.
        val profile = runCatching { app.startup.StartupTasks.fetchUserProfile(this) as app.network.UserProfileDto }.getOrNull()
        val stats = runCatching { app.startup.StartupTasks.fetchUserStats(this) as app.network.UserStatsDto }.getOrNull()
        uiState.update {
            it.copy(
                displayName = profile?.fullName?.takeIf { name -> name.isNotBlank() } ?: it.displayName,
                totalQuestions = stats?.totalQuestions ?: it.totalQuestions,
                reputation = stats?.reputation ?: it.reputation,
            )
        }
    }

    /**
     * Applies the app events that change the home layout or its data, for as long as the calling
     * coroutine runs.
     */
    suspend fun observeUpdates() {
        // collect suspends until the calling coroutine is cancelled. Each event is handled in
        // turn, so one slow loadLayout delays the events after it.
        app.events.AppEventBus.appEvents.collect { event ->
            when (event) {
                is app.events.SduiLayoutChangedEvent -> loadLayout()
                is app.events.SduiDataRefreshedEvent -> fetchHomeData()
                else -> Unit
            }
        }
    }
}
