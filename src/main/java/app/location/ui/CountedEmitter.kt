package app.location.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Forwards each query paired with a sequence number. A cleared query, or one of
// three characters or fewer, resets the suggestion state and bumps the number.
class CountedEmitter(
    val upstream: FlowCollector<Pair<Int, String>>,
    val cleared: MutableState<Boolean>,
    val seq: MutableIntState,
    val clearVisible: MutableState<Boolean>,
    val lastSelected: MutableState<MapSuggestion?>,
    val options: MutableState<List<MapSuggestion>>,
    val dropdownVisible: MutableState<Boolean>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val text = value
        // The cleared flag is consumed here, so only the first emission after a clear forwards an
        // empty query; later emissions go by their own text.
        val (num, forward) = if (cleared.value) {
            cleared.value = false
            seq.intValue++
            clearVisible.value = false
            lastSelected.value = null
            options.value = emptyList()
            dropdownVisible.value = false
            seq.intValue to ""
        } else {
            // Short text is still forwarded, but under a freshly incremented number. Longer text
            // reuses the current number, e.g. seq 5 then "abcd" sends 5 to "abcd".
            if (text.length <= 3) {
                seq.intValue++
                clearVisible.value = false
                lastSelected.value = null
                options.value = emptyList()
                dropdownVisible.value = false
            }
            seq.intValue to text
        }
        upstream.emit(num to forward)
    }
}
