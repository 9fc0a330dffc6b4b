/*
 * Emits to the interaction source a Release for the given Press when kind is 0, and the Press
 * itself for any other kind.
 */
package app.input2

import androidx.compose.foundation.interaction.MutableInteractionSource as l_2
import androidx.compose.foundation.interaction.PressInteraction.Press as n_2
import androidx.compose.foundation.interaction.PressInteraction.Release as o_2

class SuspendInvoker(
    private val kind: Int,
    private val source: l_2,
    private val press: n_2
) {

    suspend fun invoke() {
        if (kind == 0) {
            source.emit(o_2(press))
        } else {
            source.emit(press)
        }
    }

}
