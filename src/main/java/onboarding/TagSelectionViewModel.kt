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
            syncPreferences()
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
