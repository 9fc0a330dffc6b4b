/*
 * Builds a q.d0_2 from the three supplied transition lambdas and a z-index kept per entry id in
 * zIndices, or returns the fixed q.i.c result when the entry from scope.b() is not in
 * visibleEntries. The value stored for scope.c()'s id is derived from the one stored for
 * scope.b()'s id, so zIndices carries values from one call to the next.
 */
package app.navigation

class BackStackZIndex(
    val zIndices: o.d0_2,
    val navigator: k5.i,
    val enterTransition: (Any?) -> Any?,
    val exitTransition: (Any?) -> Any?,
    val sizeTransform: (Any?) -> Any?,
    val visibleEntries: y0.o2,
    val isPopping: y0.t0
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as q.q_2
        if ((visibleEntries.value as List<*>).contains(scope.b())) {
            val initialId = (scope.b() as j5.i).f
            val zIndices = this.zIndices
            val index = zIndices.b(initialId)
            var zIndex: Float
            // A negative index means no value is stored for this id, so it is seeded with 0 for
            // later lookups.
            if (index >= 0) {
                zIndex = zIndices.c[index]
            } else {
                zIndices.d(initialId, 0.0f)
                zIndex = 0.0f
            }
            // Moving to another entry raises it above the previous one, popping lowers it.
            if ((scope.c() as j5.i).f != (scope.b() as j5.i).f) {
                if (!(navigator.c.value as Boolean) && !(isPopping.value as Boolean)) {
                    zIndex += 1.0f
                } else {
                    zIndex -= 1.0f
                }
            }
            // Example: b's id holds 2.0, c has another id and neither flag is set, so c's id gets
            // 3.0; with equal ids the value is rewritten unchanged.
            zIndices.d((scope.c() as j5.i).f, zIndex)
            return q.d0_2(
                enterTransition.invoke(scope) as q.q0_2,
                exitTransition.invoke(scope) as q.r0,
                zIndex,
                sizeTransform.invoke(scope) as q.c1_2
            )
        }
        return q.i.c(q.q0_2.b, q.r0.b)
    }
}
