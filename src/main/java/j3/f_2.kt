package j3

import androidx.compose.ui.unit.Dp

/**
 * Bridge for Java callers: Dp is a value class, so its functions carry mangled JVM names that Java
 * can't call. Dp values travel as Float.
 */
object f_2 {
    /** Dp.toString. */
    @JvmStatic
    fun c(value: Float): String = Dp(value).toString()

    /** Dp equality. */
    @JvmStatic
    fun b(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
}
