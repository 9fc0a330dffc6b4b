package app.backhandler

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import app.ui.settings.n7_2

class j_2(receiver: Any?, completion: Continuation<Any?>?, opcode: Int) : suspend (Any?, Any?) -> Any? {
    @JvmField val a: Int = opcode
    @JvmField val b: Any? = receiver

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            // Opcode 0 only records that a call happened. Both arguments are ignored.
            0 -> (b as Ref.BooleanRef).element = true
            else -> (b as n7_2).r.invoke()
        }
        return Unit
    }
}
