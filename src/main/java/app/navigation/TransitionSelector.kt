/*
 * Returns, for a scope object, a value from ifHidden when navigator.c and animating both hold
 * false, and from ifVisible otherwise; kind 0 casts the result to q.r0 and any other kind to
 * q.q0_2. Kind 0 reads its destination from scope.b() and other kinds from scope.c(). In both
 * cases the entry must be a j5.i and its b a k5.h_2, or the cast throws.
 */
package app.navigation

// Picks the enter or exit transition depending on whether the navigator is popping.
class TransitionSelector(
    val navigator: k5.i,
    val ifVisible: (Any?) -> Any?,
    val ifHidden: (Any?) -> Any?,
    val animating: y0.t0,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as q.q_2
        when (kind) {
            0 -> {
                // The destination comes from scope.b(), in contrast to the else branch, which uses
                // scope.c().
                val destination = (scope.b() as j5.i).b as k5.h_2
                val transition: q.r0
                // Both flags are read on every call, so a change to either one switches the chosen
                // lambda on the next invocation without a new selector.
                if (!(navigator.c.value as Boolean) && !(animating.value as Boolean)) {
                    val destinationFlag = j5.t_2.e
                    // Each element from l6.b0_2.s(destination) is cast to j5.t_2, so an element of
                    // any other type throws here before a transition is chosen.
                    for (parent in l6.b0_2.s(destination)) {
                        parent as j5.t_2
                    }
                    transition = ifHidden(scope) as q.r0
                } else {
                    val destinationFlag = j5.t_2.e
                    for (parent in l6.b0_2.s(destination)) {
                        parent as j5.t_2
                    }
                    transition = ifVisible(scope) as q.r0
                }
                return transition
            }
            else -> {
                // The destination comes from scope.c() here, and the chosen lambda's result must
                // be a q.q0_2.
                val destination = (scope.c() as j5.i).b as k5.h_2
                val transition: q.q0_2
                if (!(navigator.c.value as Boolean) && !(animating.value as Boolean)) {
                    val destinationFlag = j5.t_2.e
                    for (parent in l6.b0_2.s(destination)) {
                        parent as j5.t_2
                    }
                    transition = ifHidden(scope) as q.q0_2
                } else {
                    val destinationFlag = j5.t_2.e
                    for (parent in l6.b0_2.s(destination)) {
                        parent as j5.t_2
                    }
                    transition = ifVisible(scope) as q.q0_2
                }
                return transition
            }
        }
    }
}
