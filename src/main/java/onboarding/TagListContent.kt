/*
 * Adds lazy-list items: a notice when there are no tags and no query, or a no-results notice when
 * a non-blank query found nothing. Then it adds one wrapping chip row per group name.
 */
package onboarding

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.i18n.I18n
import app.network.TagItemDto

/** Lazy list content: empty/no-result notices followed by one chip row per tag group */
@OptIn(ExperimentalLayoutApi::class)
internal fun LazyListScope.TagListContent(
    tags: State<List<TagItemDto>>,
    query: MutableState<String>,
    viewModel: TagSelectionViewModel,
    uiState: State<TagSelectionUiState>,
    groups: State<List<String>>,
    groupedTags: State<Map<String, List<TagItemDto>>>,
) {
    // Both notices need an empty tag list but opposite query blankness, so at most one shows.
    if (tags.value.isEmpty() && query.value.isBlank()) {
        // Empty state — no global tags
        item {
            TierNotice(
                title = I18n.translateBlocking("tag.tier.yours"),
                subtitle = I18n.translateBlocking("tag.empty.yours.body"),
            )
        }
    }

    // The isSearching check hides the no-results notice while a search is still running.
    if (tags.value.isEmpty() && query.value.isNotBlank() && !uiState.value.isSearching) {
        item {
            TierNotice(
                title = I18n.translateBlocking("tag.search.no_results.title"),
                subtitle = I18n.translateBlocking("tag.search.no_results.body"),
            )
        }
    }

    // Group names are item keys, so they must be unique.
    items(groups.value, key = { it }) { group ->
        FlowRow {
            TagChipsContent(
                group = group,
                groupedTags = groupedTags,
                viewModel = viewModel,
                uiState = uiState,
            )
        }
    }
}
