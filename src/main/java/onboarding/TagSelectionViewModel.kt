package onboarding

import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.coroutine.RefreshableViewModel
import app.events.AppEvent
import app.i18n.I18n
import app.network.BackendApi
import app.network.TagItemDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.KClass

/** ViewModel for the tag selection onboarding step */
class TagSelectionViewModel : RefreshableViewModel() {
    /** Running tag search, if any */
    var searchJob: Job? = null

    /**
     * Always empty, so handlers() never exposes any entries.
     */
    private val extras: Map<KClass<*>, suspend (AppEvent) -> Unit> = emptyMap()

    private val _state = MutableStateFlow(
        // Pre-select the tags kept in the onboarding draft
        TagSelectionUiState(
            isLoading = false,
            tags = emptyList(),
            searchResults = emptyList(),
            selectedTagSlugs = OnboardingPrefs.store.state?.pendingTagSlugs ?: emptySet(),
            errorMessage = null,
            isSubmitting = false,
            isSearching = false,
        )
    )
    /** Current UI state */
    val state: StateFlow<TagSelectionUiState> = _state.asStateFlow()

    init {
        // Every new instance syncs preferences once; a refresh repeats the sync.
        reload()
    }

    override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> = extras

    override fun invalidateCache(force: Boolean) {
        reload()
    }

    fun reload() {
        // Each call starts a separate sync; earlier ones are neither cancelled nor merged.
        viewModelScope.launch {
            runCatching { syncPreferences() }
        }
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, errorMessage = null) }
            runCatching { BackendApi.fetchAllTags() }
                .onSuccess { tags -> _state.update { it.copy(isLoading = false, tags = tags) } }
                .onFailure { error -> _state.update { it.copy(isLoading = false, errorMessage = error.message ?: "Failed to load tags") } }
        }
    }

    /** Searches the tags for query; a blank query clears the results without a search. */
    fun searchTags(query: String) {
        // The previous search is cancelled first, so its late results cannot overwrite newer ones.
        searchJob?.cancel()
        if (query.isBlank()) {
            _state.update { it.copy(searchResults = emptyList(), isSearching = false) }
            return
        }
        searchJob = viewModelScope.launch {
            _state.update { it.copy(isSearching = true) }
            runCatching { BackendApi.searchTopics(query.trim()) }
                .onSuccess { results -> _state.update { it.copy(searchResults = results, isSearching = false) } }
                .onFailure { _state.update { it.copy(isSearching = false) } }
        }
    }

    /**
     * Keeps the selection in the onboarding draft and pushes the draft's name and the selected
     * tags to the profile; on success the onboarding steps are done and onDone runs.
     */
    fun submit(onDone: () -> Unit) {
        val slugs = _state.value.selectedTagSlugs
        _state.update { it.copy(isSubmitting = true, errorMessage = null) }
        OnboardingPrefs.store.update { it.copy(pendingTagSlugs = slugs) }
        viewModelScope.launch {
            runCatching { BackendApi.updateProfile(OnboardingPrefs.store.state?.pendingName, null, slugs.toList()) }
                .onSuccess {
                    OnboardingPrefs.store.steps = emptyList()
                    OnboardingPrefs.store.clear()
                    _state.update { it.copy(isSubmitting = false) }
                    onDone()
                }
                .onFailure { error ->
                    _state.update { it.copy(isSubmitting = false, errorMessage = error.message ?: "Failed to save tags") }
                }
        }
    }

    /** Selects or deselects a tag */
    fun toggleTag(tag: TagItemDto) {
        _state.update { current ->
            val selected = LinkedHashSet(current.selectedTagSlugs)
            // remove returns false when the slug was absent, so one call either deselects or
            // selects. LinkedHashSet keeps slugs in selection order.
            if (!selected.remove(tag.slug)) {
                selected.add(tag.slug)
            }
            current.copy(selectedTagSlugs = selected)
        }
    }

    /** Sends the device language (default "en"), timezone and light/dark theme to the backend */
    private suspend fun syncPreferences() {
        // Only the language code is passed, e.g. "de" for a de-AT locale; a null result from
        // resolveLanguage becomes "en".
        val language = I18n.resolveLanguage(Locale.getDefault().language) ?: "en"
        val timezone = TimeZone.getDefault().id
        // Reads the system configuration, so a theme set inside the app does not affect this
        // value.
        val theme = if ((Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ) "dark" else "light"
        BackendApi.syncPreferences(theme, language, timezone, true, true, null, null)
    }
}
