/*
 * A single Function1 whose behavior is fixed by the case index given at construction. Depending on
 * the case, it writes the argument, a filtered form of it or a constant into the shared
 * MutableState, or it calls a function held in that state. Each case casts the argument to the
 * type it expects, so a mismatched argument throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val caseIndex: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {

        when (caseIndex) {

            // Here the state holds a function. It is called with the argument, and its result is
            // discarded.
            0 -> {
                val value = p1
                (state.value as Function1<Any?, Any?>).invoke(value)
            }

            1 -> {
                val raw = p1 as String

                // Keep digits only, drop a leading "91" or "0" prefix and cap at 10 digits
                val digitsOnly = raw.filter { it.isDigit() }

                // Example: "+91 98765 43210" filters to the 12 digits "919876543210", and the
                // leading "91" is dropped to give "9876543210". "09876543210" has 11 digits and
                // loses its "0". Any other length keeps its digits, up to the first ten.
                val normalized =
                    (if (digitsOnly.length == 12 && digitsOnly.startsWith("91")) {
                        digitsOnly.substring(2)
                    } else if (digitsOnly.length == 11 && digitsOnly.startsWith("0")) {
                        digitsOnly.substring(1)
                    } else {
                        digitsOnly
                    }).take(10)

                state.value = normalized
            }

            2 -> state.value = p1 as LayoutCoordinates
            3 -> state.value = p1 as LayoutCoordinates
            4 -> state.value = p1 as LayoutCoordinates
            // The argument is ignored, and the state is set to true.
            5 -> state.value = true
            6 -> state.value = p1 as Selection
            7 -> {
                val value = p1 as String
                // Text with any non-digit is rejected, which keeps the previous value. An empty
                // string passes and is stored.
                if (value.all { it.isDigit() }) {
                    state.value = value
                }
            }

            10 -> {
                val value = p1 as String
                // Input longer than four characters is ignored. Shorter input is stored with its
                // non-digits removed, so "1a2" becomes "12".
                if (value.length <= 4) {
                    state.value = value.filter { it.isDigit() }
                }
            }

            11 -> state.value = p1 as Boolean

            // This is the only case that returns something other than Unit. It calls the stored
            // function and hands back its result converted to Float.
            12 -> {
                val value = p1 as Float
                return (state.value as Function1<Float, Number>)
                    .invoke(value)
                    .toFloat()
            }

            13 -> state.value = p1 as LayoutCoordinates

            else -> state.value = p1 as String
        }
        // Unlisted indexes, such as 8 and 9, fall to the else branch, which stores the argument as
        // a String.
        return Unit
    }
}
