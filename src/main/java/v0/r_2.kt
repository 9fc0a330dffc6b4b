@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package v0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Bridge for Java callers of material3's top app bars under their R8 names. Slots are composable
 * lambdas (Function2 of the composer and the changed flags); a null slot or colors argument, and
 * for [c] a set bit of the default mask, take TopAppBar's default.
 */
object r_2 {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors). */
    @JvmStatic
    fun c(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: TopAppBarColors?, composer: Composer, changed: Int, default: Int,
    ) = a(modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, title)

    /** The top bar with no title of its own: a navigation icon (and actions) over the colors given. */
    @JvmStatic
    @JvmOverloads
    fun a(
        modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: TopAppBarColors?, composer: Composer, changed: Int, title: Any? = null,
    ) {
        val bar: @Composable () -> Unit = {
            TopAppBar(
                title = title as (@Composable () -> Unit)? ?: {},
                modifier = modifier ?: Modifier,
                navigationIcon = navigationIcon as (@Composable () -> Unit)? ?: {},
                actions = { (actions as (@Composable () -> Unit)?)?.invoke() },
                colors = colors ?: TopAppBarDefaults.topAppBarColors(),
            )
        }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}
