@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.settings

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * Bridge for Java callers of the indeterminate material3 CircularProgressIndicator, whose JVM name
 * is mangled. Colors travel as packed Long values, Dp values as Float; a set bit n of the default
 * mask means the indicator's default for its n-th parameter (modifier, color, strokeWidth,
 * trackColor, strokeCap, gapSize).
 */
object u5_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) {
        fun isDefault(position: Int) = default and (1 shl position) != 0
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
                color = if (isDefault(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
                trackColor = if (isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                gapSize = if (isDefault(5)) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize),
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
