/*
 * Updates the node's indication when mode is 0, and calls node.A and returns true for any other
 * mode.
 */
package app.input2

import app.input2.v0_2
import app.input2.x_2

class IndicationUpdater(
    private val mode: Int,
    private val node: x_2
) : () -> Any {

    override fun invoke(): Any {
        if (mode == 0) {
            val local = t.s0_2.a
            // A value of another type leaves provider null and is reported below.
            val provided = m2.l_2.h(node, local)
            val provider = provided as? v0_2
            if (provider == null) {
                // The report is made, but the code goes on and stores the null provider below.
                x.a_2.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $provided")
            }
            val old = node.C
            node.C = provider
            // A changed factory drops the current indication node and sets it up again
            if (old != null && provider != old) {
                val indicationNode = node.D
                // The reset runs when an indication node exists or when node.K is false.
                if (indicationNode != null || !node.K) {
                    if (indicationNode != null) node.M0(indicationNode)
                    node.D = null
                    node.T0()
                }
            }
            return kotlin.Unit
        }
        node.A.invoke()
        return true
    }

}
