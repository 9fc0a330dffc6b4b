@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ib

/**
 * Bridge for Java callers of kotlin.Result, a value class whose members carry mangled JVM names.
 * A Result reaches Java boxed (in a Pair, say) or as its held value, which is the Result.Failure
 * wrapper when it failed.
 */
object p_2 {
    /** Result.exceptionOrNull of a held value: the failure's exception, else null. */
    @JvmStatic
    fun a(value: Any?): Throwable? = (value as? Result.Failure)?.exception

    /** The value a boxed Result holds. */
    @JvmStatic
    fun unbox(result: Any?): Any? = (result as Result<*>).value
}
