@file:Suppress("UNCHECKED_CAST")

package y

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Bridge for Java callers of padding (mangled JVM names for the Dp parameters) and Spacer. Dp
 * values travel as Float; where a default mask is passed, bit n stands for the n-th padding
 * parameter, and a set bit means 0.dp, padding's default.
 */
object c_2 {
    /** Spacer(modifier) */
    @JvmStatic
    fun g(modifier: Modifier, composer: Composer) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** padding(all) */
    @JvmStatic
    fun v(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun w(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** padding(horizontal, vertical) with a default mask */
    @JvmStatic
    fun x(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            horizontal = Dp(if (default and 1 != 0) 0f else horizontal),
            vertical = Dp(if (default and 2 != 0) 0f else vertical),
        )

    /** padding(start, top, end, bottom) with a default mask */
    @JvmStatic
    fun z(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            start = Dp(if (default and 1 != 0) 0f else start),
            top = Dp(if (default and 2 != 0) 0f else top),
            end = Dp(if (default and 4 != 0) 0f else end),
            bottom = Dp(if (default and 8 != 0) 0f else bottom),
        )

    /** PaddingValues(start, top, end, bottom) */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** Modifier.imePadding(): keeps a form clear of the keyboard. */
    @JvmStatic
    fun B(modifier: Modifier): Modifier = modifier.imePadding()

    /** Modifier.navigationBarsPadding(). */
    @JvmStatic
    fun p(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
