package t1

import androidx.compose.ui.graphics.Color

/**
 * Bridge for Java callers: Color is a value class, so its functions carry mangled JVM names that
 * Java can't call. Colors travel as their packed Long value.
 */
object u_2 {
    /** Color.toString. */
    @JvmStatic
    fun j(color: Long): String = Color(color.toULong()).toString()

    /** Color equality. */
    @JvmStatic
    fun d(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** Color.copy(alpha = alpha) */
    @JvmStatic
    fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.red */
    @JvmStatic
    fun i(color: Long): Float = Color(color.toULong()).red

    /** Color.green */
    @JvmStatic
    fun h(color: Long): Float = Color(color.toULong()).green

    /** Color.blue */
    @JvmStatic
    fun f(color: Long): Float = Color(color.toULong()).blue
}
