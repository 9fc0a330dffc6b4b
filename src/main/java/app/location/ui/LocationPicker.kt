/*
 * A composable search field that turns typed text into location suggestions from the current
 * provider's resolver, shows them in a popup, and reports the picked one through
 * onLocationSelected. Typing bumps requestCounter, so any in-flight result is discarded. A
 * LaunchedEffect collects query changes, calls suggestLocations, and applies a result only if its
 * id still equals the counter. Picking a suggestion writes its label into the query, and
 * suppressSearch keeps that write from starting a new search. Loading and error state, written
 * both here and by suggestLocations, choose between the progress bar and the error banner under
 * the field.
 */
package app.location.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import components.ClearableTextField

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun LocationPicker(
    selectedLocation: MapLocation,
    zoom: Float,
    onLocationSelected: (MapLocation) -> Unit,
    modifier: Modifier
) {
    // Read during composition, so a provider change made through GeocoderProvider recomposes this
    // composable and, because it is the LaunchedEffect key, restarts the search pipeline.
    val locationService = GeocoderProvider.searchProviderState.value.location
    val query = remember { mutableStateOf("") }
    val suggestions = remember { mutableStateOf<List<MapSuggestion>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val dropdownVisible = remember { mutableStateOf(false) }
    // Bumped by typing, by picking a suggestion, and by suggestLocations for each request; a
    // result is applied only while its id still equals this value.
    val requestCounter = remember { mutableIntStateOf(0) }
    val appliedRequestId = remember { mutableIntStateOf(0) }
    // Set when a picked label differs from the query, so exactly one resulting query change skips
    // the search; the filter below resets it.
    val suppressSearch = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Searches for suggestions whenever the typed query changes
    LaunchedEffect(locationService) {
        // Distinct by text only, so a change to the flag alone emits nothing. Example: picking
        // "Paris" over "par" emits (true, "Paris"), the filter resets the flag and drops it, and
        // the follow-up (false, "Paris") is dropped as the same text.
        snapshotFlow { suppressSearch.value to query.value }
            .distinctUntilChangedBy { it.second }
            .filter { (suppressed, text) ->
                if (suppressed) {
                    suppressSearch.value = false
                }
                // Blank text never triggers a request; old suggestions stay stored but hidden,
                // since typing already closed the dropdown.
                !suppressed && text.isNotBlank()
            }
            .map { input ->
                suggestLocations(locationService, requestCounter, loading, error, input.second)
            }
            .collect { (requestId, result) ->
                if (requestId != requestCounter.intValue) return@collect
                appliedRequestId.intValue = requestId
                result
                    .onSuccess { found ->
                        suggestions.value = found
                        // An empty result keeps the dropdown closed rather than showing an empty
                        // popup.
                        dropdownVisible.value = found.isNotEmpty()
                    }
                    .onFailure { e -> error.value = e.message }
            }
    }

    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            ClearableTextField(
                query.value,
                { text ->
                    query.value = text
                    error.value = null
                    // Hidden while typing; it reopens only when a fresh, non-empty result is
                    // applied.
                    dropdownVisible.value = false
                    requestCounter.intValue++ // Invalidate any pending requests immediately
                },
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                "Search location (e.g., Sector 29 Gurgaon)",
                false
            ) {
                Icon(Icons.Default.Search, contentDescription = null)
            }

            // Both checks are needed, since suggestions can outlive a hidden dropdown and the
            // dropdown flag alone does not guarantee items.
            if (dropdownVisible.value && (suggestions.value.isNotEmpty())) {
                Popup(
                    onDismissRequest = { dropdownVisible.value = false },
                    properties = PopupProperties(focusable = false)
                ) {
                    Surface(shape = RoundedCornerShape(12.dp)) {
                        Column {
                            suggestions.value.forEach { suggestion ->
                                Text(
                                    text = suggestion.label,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The flag is set only when the label differs, because
                                            // an equal label leaves the query unchanged and no
                                            // change would arrive to reset it.
                                            suppressSearch.value = suggestion.label != query.value
                                            // Invalidates any request still running for the
                                            // partial text, so its result cannot reopen the
                                            // dropdown.
                                            requestCounter.intValue++
                                            query.value = suggestion.label
                                            dropdownVisible.value = false
                                            error.value = null
                                            // Cleared here because the invalidated request's
                                            // finally block no longer matches the counter and will
                                            // not clear it.
                                            loading.value = false
                                            // The picked suggestion becomes a location through the
                                            // provider: its own coordinates, or its label geocoded.
                                            scope.launch { locationService.resolveOrFallback(suggestion)?.let(onLocationSelected) }
                                        }
                                        .padding(12.dp)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Loading takes precedence; an error banner shows only once no request is in progress.
        if (loading.value) {
            Surface(
                modifier = Modifier.padding(top = 8.dp),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.05f)
            ) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                )
            }
        } else if (error.value != null) {
            Surface(
                modifier = Modifier.padding(top = 8.dp),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.errorContainer
            ) {
                Text(
                    text = error.value.orEmpty(),
                    modifier = Modifier.padding(12.dp)
                )
            }
        }
    }
}

/** Shows or hides the suggestion dropdown held in [state]. */
fun setDropdownVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}
