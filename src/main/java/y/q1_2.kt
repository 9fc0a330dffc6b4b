package y

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Bridge for Java callers of the foundation size modifiers, whose JVM names are mangled for their
 * Dp parameter. Dp values travel as Float.
 */
object q1_2 {
    /** size(dp) */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** height(dp) */
    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** width(dp) */
    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** heightIn(min = dp) */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = Dp(min))
}
