@file:Suppress("UNCHECKED_CAST")

package v0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Bridge for Java callers of material3's IconButton under its R8 name. The content is a
 * composable lambda (a Function2 of the composer and the changed flags); a set bit of the default
 * mask means IconButton's default for that argument (bit 1 the modifier, bit 2 enabled).
 */
object t_2 {
    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        val button: @Composable () -> Unit = {
            IconButton(
                onClick = { onClick.invoke() },
                modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = default and 4 != 0 || enabled,
                colors = colors as IconButtonColors? ?: IconButtonDefaults.iconButtonColors(),
                interactionSource = interactionSource as MutableInteractionSource? ?: remember { MutableInteractionSource() },
                content = content as @Composable () -> Unit,
            )
        }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
