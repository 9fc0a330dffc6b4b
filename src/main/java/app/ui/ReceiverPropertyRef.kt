/*
 * Reads from a bound zero-argument property reference through both get and invoke: kind 1 returns
 * the receiver's simple class name, and every other kind treats the receiver as a State and
 * returns its value.
 */
package app.ui

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable

class ReceiverPropertyRef(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0(boundReceiver, owner, name, signature, flags) {
    /**
     * Reflection.property0 supplies the KProperty0 used when this reference is inspected
     * reflectively.
     */
    public override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    override fun get(): Any? =
        when (kind) {
            0 -> (receiver as State<*>).value
            1 -> receiver.javaClass.simpleName
            2 -> (receiver as State<*>).value
            else -> (receiver as State<*>).value
        }

    override fun invoke(): Any? = get()
}
