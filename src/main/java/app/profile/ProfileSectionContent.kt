/*
 * Draws one part of a profile editor, chosen by an integer section: removable selected-tag chips,
 * the name field, the bio field, the tag search block, or the category picker. Each field reads
 * its text from the shared UI state and sends edits back through view-model callbacks. The tag
 * search section reuses the selected-chip section by building a second instance with the same
 * state and view model inside its FlowRow. The category picker hands chip drawing to
 * TagSelectionSection, which reads the view model's uiState itself.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.I18n

/** Sections of the profile editor; [section] selects which one is drawn. */
class ProfileSectionContent(
    private val state: State<ProfileEditUiState>,
    private val viewModel: ProfileEditViewModel,
    private val section: Int,
) {
    /**
     * Takes the view model first and forwards the same three values to the primary constructor, so
     * both argument orders build identical content.
     */
    constructor(viewModel: ProfileEditViewModel, state: State<ProfileEditUiState>, section: Int) :
        this(state, viewModel, section)

    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        // Only 0 to 3 have their own branch; every other number, negative ones included, draws the
        // category picker.
        when (section) {
            0 -> {
                // Chips of the already selected tags, drawn inside the tag section's FlowRow
                state.value.selectedTags.values.forEach { tag ->
                    InputChip(
                        selected = true,
                        onClick = { viewModel.onTagRemoved(tag) },
                        label = { Text(tag.name) },
                        trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
                    )
                }
            }
            1 -> {
                // The label key also fills the placeholder, so both show the same translated text,
                // fetched with a blocking call during composition.
                ProfileTitle(I18n.translateBlocking("profile.edit.name_label"))
                Spacer(modifier = Modifier.height(8.dp))
                OutlinedTextField(
                    value = state.value.fullName,
                    onValueChange = viewModel::onFullNameChanged,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(I18n.translateBlocking("profile.edit.name_label")) },
                    shape = RoundedCornerShape(14.dp),
                )
            }
            2 -> {
                ProfileTitle(I18n.translateBlocking("profile.edit.bio_label"))
                Spacer(modifier = Modifier.height(8.dp))
                // The bio field starts at least 100 dp tall and shows at most five lines at once.
                OutlinedTextField(
                    value = state.value.bio,
                    onValueChange = viewModel::onBioChanged,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                    maxLines = 5,
                    placeholder = { Text(I18n.translateBlocking("profile.edit.bio_label")) },
                    shape = RoundedCornerShape(14.dp),
                )
            }
            3 -> {
                ProfileTitle(I18n.translateBlocking("profile.edit.tags_label"))
                Spacer(modifier = Modifier.height(8.dp))
                // The chip row and its trailing spacer are skipped when nothing is selected, so no
                // empty gap sits above the search field.
                if (state.value.selectedTags.isNotEmpty()) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Section 0 emits bare chips, so they take this FlowRow's 8 dp spacing and
                        // wrapping.
                        ProfileSectionContent(state, viewModel, 0).Content()
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Typing goes to the view model as the new query; the trailing spinner appears
                // only while isSearching is true.
                OutlinedTextField(
                    value = state.value.searchQuery,
                    onValueChange = viewModel::onSearchQueryChanged,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(I18n.translateBlocking("profile.edit.tags_label")) },
                    leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                    trailingIcon = if (state.value.isSearching) {
                        { CircularProgressIndicator() }
                    } else {
                        null
                    },
                    shape = RoundedCornerShape(14.dp),
                )
            }
            else -> {
                // Each category once, in natural order: tags in categories B, A, B give [A, B]. No
                // available tags gives an empty list.
                // The available tags are the search results.
                val categories = state.value.searchResults
                    .map { it.category }
                    .distinct()
                    .sorted()
                // All categories' chips share one FlowRow, so they wrap as a single sequence
                // rather than one row per category.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TagSelectionSection(categories = categories, viewModel = viewModel)
                }
            }
        }
    }
}

/**
 * The category picker's chips: each category's available tags (the search results), a tap
 * selecting or unselecting the tag; the selected ones are marked.
 */
@Composable
fun TagSelectionSection(categories: List<String>, viewModel: ProfileEditViewModel) {
    // Selection state here comes from the view model's uiState value, not from the State held by
    // ProfileSectionContent.
    val state = viewModel.uiState.value
    for (category in categories) {
        // Filtering per category groups chips in the categories' order. With categories [A, B] and
        // results x(B), y(A), z(B), the chips come out y, x, z. A chip is marked when its slug is
        // a key of selectedTags.
        for (tag in state.searchResults.filter { it.category == category }) {
            FilterChip(
                selected = state.selectedTags.containsKey(tag.slug),
                onClick = { viewModel.onTagToggled(tag) },
                label = { Text(tag.name) },
            )
        }
    }
}
