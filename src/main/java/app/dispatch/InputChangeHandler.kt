package app.dispatch

import androidx.compose.runtime.MutableState
import java.util.Locale

/**
 * Value-change callback that stores the input in [textState] and resets [errorState];
 * [kind] selects the input rules.
 */
class InputChangeHandler(
    private val textState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        when (kind) {
            // Plain text: store it and clear the error.
            0, 1, 5, 6 -> {
                // Kinds 0, 1, 5 and 6 accept any length.
                textState.value = input as String
                errorState.value = null
            }
            // Max 11 chars, uppercased.
            2 -> if ((input as String).length <= 11) {
                // Locale.ROOT keeps uppercasing independent of the device locale, for example for
                // the Turkish dotted i.
                val up = (input as String).uppercase(Locale.ROOT)
                textState.value = up
                errorState.value = null
            }
            // Max 10 chars, uppercased.
            3, 4 -> if ((input as String).length <= 10) {
                val up = (input as String).uppercase(Locale.ROOT)
                textState.value = up
                errorState.value = null
            }
            // Float clamped to an int in 0..4, written to both states.
            7 -> {
                // toInt truncates toward zero: 2.7f becomes 2, 9.5f becomes 4 and -1f becomes 0.
                val formatted = (input as Float).toInt().coerceIn(0, 4)
                textState.value = formatted
                errorState.value = formatted
            }
            // Max 500 chars; resets the flag held in errorState.
            else -> if ((input as String).length <= 500) {
                textState.value = input as String
                // false is written only when the flag is currently true.
                if (errorState.value as Boolean) errorState.value = false
            }
        }
    }
}
