/*
 * Suspending two-argument lambda chosen by opcode a. Opcode 0 sets the captured BooleanRef to
 * true. Any other opcode calls the captured SliderState's onValueChangeFinished when it is set.
 * Both ignore their arguments and return Unit.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.backhandler

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState

class j_2(receiver: Any?, completion: Continuation<Any?>?, opcode: Int) : suspend (Any?, Any?) -> Any? {
    @JvmField val a: Int = opcode
    @JvmField val b: Any? = receiver

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> (b as Ref.BooleanRef).element = true
            else -> (b as SliderState).onValueChangeFinished?.invoke()
        }
        return Unit
    }
}
