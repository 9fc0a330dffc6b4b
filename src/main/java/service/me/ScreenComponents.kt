@file:JvmName("ScreenComponents")

package service.me

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import app.events.UiEventWithValue
import app.events.AppEvents
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.feed.ActiveTab
import app.feed.EventViewModel
import app.feed.FeedBody
import app.feed.HomeRepository
import app.dispatch.ActionInvoker
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import app.mapping.LayoutMapping
import app.network.BackendApi
import app.nordarex.TabDefinitions
import app.sdui.SduiHeader

/**
 * The home screen: the home view model's state drawn by FeedBody, the server-driven surface from
 * the home layout, the button that opens the ask screen, and the routes the view model emits
 * opened on navController.
 */
@Composable
fun drawFullListContent(navController: NavHostController) {
    val viewModel: EventViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    val layout by viewModel.sessionState.collectAsState()
    val listState = rememberLazyListState()
    val activeTab = remember { mutableStateOf(ActiveTab.Feed) }
    val searchText = remember { mutableStateOf("") }
    val activityTab = remember { mutableIntStateOf(0) }
    // Questions asked this month, for the quota row, whose total is the month's limit of the same reply; 0 until the server answers.
    val used = produceState(0) {
        val quota = runCatching { BackendApi.getMyQuota() }.getOrNull()
        if (quota != null) HomeRepository.uiState.update { it.copy(freeQuotaTotal = quota.limit) }
        value = quota?.used ?: 0
    }
    val unread = produceState(0) { value = runCatching { BackendApi.getNotifications().notifications.count { !it.read } }.getOrDefault(0) }
    LaunchedEffect(viewModel) { viewModel.events.collect { route -> navController.navigate(route) } }
    // Each edit of the search field goes out as the app's search event, which the home scaffold
    // parses into tags and text and applies to the feed.
    LaunchedEffect(searchText) { snapshotFlow { searchText.value }.drop(1).collect { AppEvents.events.emit(UiEventWithValue(it)) } }
    val components = ArrayList<Any?>(layout?.components.orEmpty())
    val header = layout?.components?.firstOrNull { it.kind == "header" }?.let { SduiHeader(it.id, it.props) }
    val cards = ArrayList<Any?>(layout?.components.orEmpty().filter { it.kind != "header" && it.kind != "feed" })
    val tag = state.selectedLiveTag
    val live = state.liveItems.filter { tag == null || tag in it.item.tags }
    val liveTags = state.liveItems.flatMap { it.item.tags }.distinct()
    val body = FeedBody(
        listState, activeTab, state, used.value, unread, components, header, navController, cards,
        LayoutMapping.tabsOf(state.homeLayout, TabDefinitions.tabs), live, liveTags, searchText, activityTab,
    )
    // The feed's first page for the current filter, each time home is shown.
    LaunchedEffect(Unit) { HomeRepository.fetchData() }
    // The way to ask: ActionInvoker kind 26 opens the ask screen.
    val ask = remember(navController) { ActionInvoker(navController, 26) }
    Scaffold(floatingActionButton = { ExtendedFloatingActionButton(onClick = { ask() }) { Text("Ask a question") } }) { padding ->
        body(padding, currentComposer, 0)
    }
}
