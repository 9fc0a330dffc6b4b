@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Bridge for AppScreenContent's Java calls whose Compose JVM names are mangled (Color and
 * TextUnit values): colors travel as packed Long values, text units as their packed value.
 */
object AppScreenBridges {
    @JvmStatic fun onSurface(composer: Composer): Long = composer.consume(LocalColorScheme).onSurface.value.toLong()

    @JvmStatic fun background(composer: Composer): Long = composer.consume(LocalColorScheme).background.value.toLong()

    /** background(color) over the modifier, in the default rectangle shape. */
    @JvmStatic fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /** The style with the weight and letter spacing given. */
    @JvmStatic fun titleStyle(style: TextStyle, fontWeight: FontWeight, letterSpacing: Long): TextStyle =
        style.copy(fontWeight = fontWeight, letterSpacing = TextUnit(letterSpacing))

    /** TopAppBarDefaults.topAppBarColors with the container color given. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun topAppBarColors(containerColor: Long, composer: Composer): TopAppBarColors {
        var colors: TopAppBarColors? = null
        val content: @Composable () -> Unit = { colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
        return colors!!
    }
}
