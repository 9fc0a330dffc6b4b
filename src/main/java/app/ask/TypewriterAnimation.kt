/*
 * Types the current mode label into shared state one character at a time, pauses, then advances
 * the shared index to the next mode.
 */
package app.ask

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TypewriterAnimation(
    private val modeLabel: MutableState<String>,
    private val modes: MutableState<List<String>>,
    private val modeIndex: MutableIntState,
) {
    suspend fun run() {
        modeLabel.value = ""
        // The modulo wraps the index: 5 with three modes picks item 2.
        val target = modes.value[modeIndex.intValue % modes.value.size]
        for (c in target) {
            modeLabel.value = modeLabel.value + c
            delay(38)
        }
        delay(1800)
        modeIndex.intValue = (modeIndex.intValue + 1) % modes.value.size
    }
}
