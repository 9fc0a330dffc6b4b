@file:Suppress("UNCHECKED_CAST")

package app.ask

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/**
 * Bridge for the Java pieces of the ask screens whose Compose JVM names are mangled (Color and
 * Dp values): colors travel as packed Long values, Dp values as Float.
 */
object AskBridges {
    @JvmStatic fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
    @JvmStatic fun onTertiaryContainer(scheme: ColorScheme): Long = scheme.onTertiaryContainer.value.toLong()

    /** The style's font size in dp, as the density turns it. */
    @JvmStatic fun fontSizeDp(density: Density, style: TextStyle): Float = with(density) { style.fontSize.toDp().value }

    /** RoundedCornerShape(dp) */
    @JvmStatic fun roundedCorner(size: Float): Shape = RoundedCornerShape(Dp(size))

    /** background(color, shape) */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Arrangement.spacedBy(dp) */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
