/*
 * Builds the rows of the home lazy list from the active tab and the feed state. Given a
 * LazyListScope, it adds keyed items, sticky headers and item ranges, wrapping each piece of
 * content in a ComposableLambdaImpl with its own key. On the Feed tab it stacks the wallet card,
 * quota indicator and SDUI surface, then either the live question section or the search bar and
 * regular feed. On the Activity tab it shows the sticky header and activity content, and any other
 * tab adds nothing. All values come from fields captured when FeedBody last rebuilt this builder.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.ExperimentalFoundationApi
import app.cards.FeedContentType
import app.keys.KeySelector
import app.lazylist.QuotaIndicatorContent
import app.lists.IndexedKey
import app.lists.SectionContent
import app.live.LiveContentType
import app.chat.ListItemContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.sdui.SduiHeader
import app.sdui.SduiSurfaceContent
import app.sdui.SduiUserContext
import app.search.SearchBarContent

@OptIn(ExperimentalFoundationApi::class)
class FeedListContent(
    val feedState: HomeUiState,
    val items: ArrayList<Any?>,
    val header: SduiHeader?,
    val liveItems: List<Any?>,
    val activeTab: MutableState<ActiveTab>,
    val used: Int,
    val countState: State<Int>,
    val navController: NavHostController,
    val cards: ArrayList<Any?>,
    val filters: List<Any?>,
    val isDark: Boolean,
    val liveFilters: List<Any?>,
    val searchText: MutableState<String>,
    val callbacks: MutableIntState,
) : (Any?) -> Any? {
    override fun invoke(scopeArg: Any?): Any? {
        val kScope = scopeArg as LazyListScope
        val tab = activeTab.value
        val a1 = feedState
        if (tab == ActiveTab.Feed) {
            kScope.item(key = "wallet_card", content = ComposableLambdaImpl(705575031, true, EmptyStateContent(a1, 0)))
            kScope.item(key = "quota_indicator", content = ComposableLambdaImpl(996726368, true, QuotaIndicatorContent(used, 2, a1)))
            // userContext combines the profile fields with countState's value at the moment the
            // builder runs.
            val userContext = SduiUserContext(a1.displayName, a1.totalQuestions, a1.reputation, countState.value, a1.locationText)
            // The SDUI header and surface appear only when items is non-empty. With no items, the
            // unavailable row appears only if the layout is flagged unavailable; otherwise nothing
            // takes their place.
            if (!items.isEmpty()) {
                if (header != null) {
                    kScope.stickyHeader(
                        key = "sdui_sticky_header",
                        content = ComposableLambdaImpl(5309749, true, StickyHeaderContent(header, userContext, navController, activeTab))
                    )
                }
                val surface = ComposableLambdaImpl(1234366945, true, SduiSurfaceContent(cards, a1, filters, userContext, navController, activeTab, 1))
                val layout = a1.homeLayout
                // A pinned home layout turns the surface into a sticky header on a background
                // tinted by isDark, so it stays at the top while scrolling. Otherwise it scrolls
                // as a normal item. Both cases use the key sdui_surface, and only one of them is
                // ever added.
                if (layout != null && layout.pinned) {
                    kScope.stickyHeader(
                        key = "sdui_surface",
                        content = ComposableLambdaImpl(-1155491426, true, TintedBackground(isDark, surface))
                    )
                } else {
                    kScope.item(key = "sdui_surface", content = ComposableLambdaImpl(263827777, true, HomeItemContent(surface, 13)))
                }
            } else if (a1.isHomeLayoutUnavailable) {
                kScope.item(key = "sdui_unavailable", content = FeedState.unavailableItem)
            }
            // Live mode replaces the search bar and the regular feed entirely, and the
            // loading-more row is skipped as well.
            if (a1.liveItemsActive) {
                kScope.item(key = "live_header", content = ComposableLambdaImpl(-1625569179, true, HomeItemContent(liveItems, 14)))
                kScope.item(key = "live_filter_bar", content = ComposableLambdaImpl(-374091570, true, SectionContent(10, liveFilters, a1)))
                // An empty live list gets one placeholder row instead of a zero-length range.
                if (liveItems.isEmpty()) {
                    kScope.item(key = "live_empty", content = ComposableLambdaImpl(-1514162134, true, EmptyStateContent(a1, 2)))
                } else {
                    val keySelector = KeySelector(28)
                    val size = liveItems.size
                    // Each live row is keyed through IndexedKey and typed through LiveContentType,
                    // so the list can keep per-row state and reuse compositions of the same type.
                    kScope.items(
                        size,
                        IndexedKey(5, keySelector, liveItems),
                        LiveContentType(2, liveItems),
                        ComposableLambdaImpl(2039820996, true, ListItemContent(liveItems, navController, 1) as (LazyItemScope, Int, Composer, Int) -> Unit)
                    )
                }
            } else {
                kScope.item(key = "feed_search_bar", content = ComposableLambdaImpl(307770428, true, SearchBarContent(searchText, 5)))
                // Each feed state maps to one keyed row, except NearbyQuestions, which adds an
                // optional header and one row per question. Any other state type throws
                // NoWhenBranchMatchedException.
                when (val o1 = a1.feedState) {
                    is FeedLoading -> kScope.item(key = "feed_loading", content = FeedState.loadingItem)
                    is ErrorState -> kScope.item(
                        key = "feed_error",
                        content = ComposableLambdaImpl(-31144453, true, SectionHeaderContent(o1, 0))
                    )
                    is FeedEmpty -> kScope.item(
                        key = "feed_empty",
                        content = ComposableLambdaImpl(-355152836, true, EmptyStateContent(a1, 1))
                    )
                    is NearbyQuestions -> {
                        // The nearby header appears only when the selected filter is exactly
                        // "nearby"; other filters show the same questions without it.
                        if (a1.selectedFilter == "nearby") {
                            kScope.item(
                                key = "nearby_header",
                                content = ComposableLambdaImpl(-544324926, true, SectionHeaderContent(o1, 1))
                            )
                        }
                        val itemsLoaded = o1.items
                        val keySelector = KeySelector(27)
                        val size = itemsLoaded.size
                        kScope.items(
                            size,
                            IndexedKey(6, keySelector, itemsLoaded),
                            FeedContentType(itemsLoaded, 1),
                            ComposableLambdaImpl(2039820996, true, FeedItemContent(0, itemsLoaded, navController))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The loading-more row follows whichever feed state row was added, including the
                // error and empty rows.
                if (a1.feedLoadingMore) {
                    kScope.item(key = "feed_loading_more", content = FeedState.loadingMoreItem)
                }
            }
        } else if (activeTab.value == ActiveTab.Activity) {
            // The tabs stay on top of the Activity tab too, the way back to the feed.
            header?.let { h ->
                val userContext = SduiUserContext(a1.displayName, a1.totalQuestions, a1.reputation, countState.value, a1.locationText)
                kScope.stickyHeader(key = "sdui_sticky_header", content = ComposableLambdaImpl(5309749, true, StickyHeaderContent(h, userContext, navController, activeTab)))
            }
            // Activity content is added whether or not a header exists.
            kScope.item(
                key = "activity_content",
                content = ComposableLambdaImpl(-2117126546, true, SectionContent(9, a1, callbacks))
            )
        }
        return Unit
    }
}
