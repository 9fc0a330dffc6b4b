/*
 * Draws one FilterChip per tag in the given group. A chip is selected when its slug is in the UI
 * state's selected slugs. Tapping a chip calls toggleTag on the view model, and the resulting
 * state change redraws the chips. Selected chips get a check icon, a semibold label, a
 * primary-tinted fill and a 2 dp primary border. Unselected chips keep a transparent fill and a
 * faint 1 dp outline.
 */
package onboarding

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.network.TagItemDto

/** Tag chips of one group; tapping a chip toggles its selection */
@Composable
internal fun TagChipsContent(
    group: String,
    groupedTags: State<Map<String, List<TagItemDto>>>,
    viewModel: TagSelectionViewModel,
    uiState: State<TagSelectionUiState>,
) {
    // Reading both State values during composition makes this recompose whenever the grouping or
    // the selection changes.
    val tags = groupedTags.value[group]

    // A group name missing from the map draws nothing rather than failing.
    if (tags != null) {
        for (tag in tags) {
            // Selection is matched by slug, not by object identity, so two tag objects with the
            // same slug always show the same state.
            val selected = tag.slug in uiState.value.selectedTagSlugs
            FilterChip(
                selected = selected,
                onClick = { viewModel.toggleTag(tag) },
                label = {
                    Text(
                        text = tag.name,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                },
                leadingIcon = if (selected) {
                    { Icon(imageVector = Icons.Filled.Check, contentDescription = null) }
                } else {
                    // Unselected chips get no leading icon at all, not an empty slot.
                    null
                },
                shape = RoundedCornerShape(12.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.Transparent,
                    selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    labelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    selectedLabelColor = MaterialTheme.colorScheme.primary,
                    selectedLeadingIconColor = MaterialTheme.colorScheme.primary,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = selected,
                    borderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                    selectedBorderColor = MaterialTheme.colorScheme.primary,
                    borderWidth = 1.dp,
                    selectedBorderWidth = 2.dp,
                ),
            )
        }
    }
}
