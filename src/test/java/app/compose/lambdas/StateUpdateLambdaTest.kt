/*
 * Checks StateUpdateLambda, a callback that receives each typed string and decides what ends up in
 * a MutableState, for input kinds 1, 7 and 10.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class StateUpdateLambdaTest {
    @Suppress("UNCHECKED_CAST")
    private fun typed(kind: Int, vararg inputs: String): Any? {
        val state = mutableStateOf<Any?>("start") as MutableState<Any?>
        val callback = StateUpdateLambda(state, kind)
        inputs.forEach { callback(it) }
        return state.value
    }

    @Test
    fun phoneInputKeepsTheTenDigitNationalNumber() {
        assertEquals("9876543210", typed(1, "+91 98765 43210"))
        assertEquals("9876543210", typed(1, "09876543210"))
        assertEquals("1234567890", typed(1, "123-456-7890-55"))
    }

    @Test
    fun digitFieldsRejectOrFilterWhatIsTyped() {
        // Digits only: any other character drops the whole edit.
        assertEquals("12", typed(7, "12", "12a"))
        // Code field: at most four characters typed, non-digits filtered out.
        assertEquals("124", typed(10, "12a4"))
        assertEquals("124", typed(10, "12a4", "12345"))
    }
}
