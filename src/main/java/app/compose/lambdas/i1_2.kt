package app.compose.lambdas

import androidx.compose.runtime.MutableState

/**
 * The change handlers of text fields that keep their text in a state: kinds 7 and 8 are the login
 * form's two fields, 9 the skill search query. Each writes the new text into the state.
 */
class i1_2(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
