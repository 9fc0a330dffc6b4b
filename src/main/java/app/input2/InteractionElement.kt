/*
 * Keys a node element on source alone: equal sources mean equal elements, and a new f0_2 is
 * created from that source or an existing one is given it through Q0.
 */
package app.input2

import m1.q_2
import m2.x0_2
import app.input2.f0_2
import w.l_2

internal class InteractionElement(
    val source: l_2?
) : x0_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionElement) return false
        val source = other.source
        if (this.source != source) return false
        return true
    }

    override fun f(): q_2 {
        return f0_2(source, 1, null)
    }

    override fun g(node: q_2) {
        val target = node as f0_2
        val current = source
        target.Q0(current)
    }

    override fun hashCode(): Int {
        val current = source
        // A null source hashes to 0, which matches equals treating two null sources as equal.
        return current?.hashCode() ?: 0
    }

}
