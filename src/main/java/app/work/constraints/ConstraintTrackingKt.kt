/*
 * Runs the tracker's call for a spec, paired with a SuspendAction on that spec, and returns the
 * result's a field.
 */
package app.work.constraints

import app.dispatch.SuspendAction
import l6.u_2
import n7.m_2
import nc.u0_2
import nc.w_2
import q6.b_2
import u6.o_2

val TAG: String = u_2.g("ConstraintTrkngWrkr")

suspend fun awaitWorkResult(tracker: m_2, spec: o_2): Int {
    val result = u0_2.l(n4.o_2(w_2(tracker.d(spec), SuspendAction(spec, null, 12), 1), 5))
    return (result as b_2).a
}
