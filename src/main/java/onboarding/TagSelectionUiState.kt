package onboarding

import app.network.TagItemDto

/** Immutable UI state for the tag selection step */
data class TagSelectionUiState(
    val isLoading: Boolean,
    val tags: List<TagItemDto>,
    val searchResults: List<TagItemDto>,
    val selectedTagSlugs: Set<String>,
    val errorMessage: String?,
    val isSubmitting: Boolean,
    val isSearching: Boolean,
)
