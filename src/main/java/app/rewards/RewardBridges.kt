package app.rewards

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/**
 * Bridge for the rewards' Java composables, whose Compose calls carry mangled JVM names (Color,
 * Dp and TextUnit are value classes): colors travel as packed Long values, Dp values as Float.
 */
object RewardBridges {
    @JvmStatic fun tertiary(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()
    @JvmStatic fun onSecondaryContainer(scheme: ColorScheme): Long = scheme.onSecondaryContainer.value.toLong()

    /** The style's font size in dp, so that an icon beside the text matches it. */
    @JvmStatic fun fontSizeDp(density: Density, style: TextStyle): Float = with(density) { style.fontSize.toDp().value }
}
