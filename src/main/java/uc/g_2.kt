/*
 * Provides, through the shared instance a, a two-argument function reference that builds a k_2
 * from a Long id and an optional previous k_2. invoke reads j_2.a first, then returns k_2(id,
 * prev, 0), exactly as f_2 does.
 */
package uc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference wrapping createSegment.
 */
class g_2(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, k_2?, k_2> {

    override fun invoke(id: Long, prev: k_2?): k_2 {
        // Touches the owner class before the segment is built.
        val ownerField = j_2.a
        return k_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val a = g_2(
            2, j_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
