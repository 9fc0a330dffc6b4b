/*
 * Draws a chip for each given tag, and tapping a chip toggles that tag in the profile editor's
 * selection. Section 0 is only a FlowRow wrapper. It builds a second instance with the same tags,
 * view model and state at section 1 to draw the chips inside it. Any other section draws the bare
 * chips, which rely on an enclosing layout such as that FlowRow.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.network.TagItemDto

/** Selectable tag chips; section 0 wraps the chips of section 1 in a FlowRow. */
class TagChipsContent(
    private val tags: ArrayList<TagItemDto>,
    private val viewModel: ProfileEditViewModel,
    private val state: State<ProfileEditUiState>,
    private val section: Int,
) {
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        when (section) {
            0 -> {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TagChipsContent(tags, viewModel, state, 1).Content()
                }
            }
            else -> {
                // Chips keep the list's order. A tag counts as selected when its slug is a key of
                // selectedTags, and only then does it get a check icon.
                tags.forEach { tag ->
                    val selected = state.value.selectedTags.containsKey(tag.slug)
                    FilterChip(
                        selected = selected,
                        onClick = { viewModel.onTagToggled(tag) },
                        label = { Text(tag.name) },
                        leadingIcon = if (selected) {
                            { Icon(Icons.Filled.Check, contentDescription = null) }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(12.dp),
                    )
                }
            }
        }
    }
}
