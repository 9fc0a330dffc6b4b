/*
 * Passes interactions to owner.u through b when that source is set: kinds 0 and 1 wrap it in m_2,
 * kind 2 passes it unchanged, and any other kind wraps it in o_2.
 */
package app.input2

import app.input2.x_2
import w.m_2
import w.n_2
import w.o_2

class StateCollector(
    private val kind: Int,
    private val owner: x_2,
    private val interactions: n_2
) {

    suspend fun invoke() {
        val source = owner.u
        if (source != null) {
            when (kind) {
                0, 1 -> source.b(m_2(interactions))
                2 -> source.b(interactions)
                else -> source.b(o_2(interactions))
            }
        }
    }

}
