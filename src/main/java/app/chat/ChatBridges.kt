package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * Bridge for the chat's Java composables: ColorScheme's colors are value classes, so their
 * getters carry mangled JVM names. Colors travel as packed Long values.
 */
object ChatBridges {
    @JvmStatic fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
    @JvmStatic fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
    @JvmStatic fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
    @JvmStatic fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()
    @JvmStatic fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()
    @JvmStatic fun surfaceVariant(scheme: ColorScheme): Long = scheme.surfaceVariant.value.toLong()
    @JvmStatic fun tertiary(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

    /** The modifier with a background of the color in the shape. */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** A Surface of the shape and color holding the content. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun surface(shape: Shape, color: Long, content: @Composable () -> Unit, composer: Composer) {
        val surface: @Composable () -> Unit = { Surface(shape = shape, color = Color(color.toULong()), content = content) }
        (surface as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A DropdownMenu of the items in content, shown while expanded. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun dropdownMenu(expanded: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit, composer: Composer) {
        val menu: @Composable () -> Unit = { DropdownMenu(expanded, onDismiss, content = content) }
        (menu as (Composer, Int) -> Unit)(composer, 0)
    }

    /** SliderDefaults.Thumb, its size a packed DpSize (the width in the high 32 bits). */
    @JvmStatic fun sliderThumb(
        interactionSource: MutableInteractionSource, modifier: Modifier, colors: SliderColors, enabled: Boolean, thumbSize: Long,
        composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val thumb: @Composable () -> Unit = {
            SliderDefaults.Thumb(interactionSource, modifier, colors, enabled, DpSize(Dp(Float.fromBits((thumbSize ushr 32).toInt())), Dp(Float.fromBits(thumbSize.toInt()))))
        }
        (thumb as (Composer, Int) -> Unit)(composer, 0)
    }
}
