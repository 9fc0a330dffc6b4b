@file:JvmName("ScaffoldKt")
@file:Suppress("UNCHECKED_CAST")

package ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Bridge for Java callers of material3's Scaffold (its JVM name is mangled). Slots are composable
 * lambdas (Composer, changed) and content takes the inner padding first; colours travel as packed
 * Long values, the FAB position as its index (start, center, end, end overlay). A set bit n of the
 * default mask takes Scaffold's default for its n-th parameter.
 */
fun Scaffold(
    modifier: Modifier?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
    snackbarHost: Function2<Composer, Int, Any?>?, floatingActionButton: Function2<Composer, Int, Any?>?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
    content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
) {
    fun isDefault(position: Int) = default and (1 shl position) != 0
    fun slot(position: Int, lambda: Function2<Composer, Int, Any?>?): @Composable () -> Unit =
        if (isDefault(position) || lambda == null) ({}) else ({ lambda(currentComposer, 0) })
    val scaffold: @Composable () -> Unit = {
        val container = if (isDefault(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        Scaffold(
            modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
            topBar = slot(1, topBar),
            bottomBar = slot(2, bottomBar),
            snackbarHost = slot(3, snackbarHost),
            floatingActionButton = slot(4, floatingActionButton),
            floatingActionButtonPosition = if (isDefault(5)) FabPosition.End else
                listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)[floatingActionButtonPosition],
            containerColor = container,
            contentColor = if (isDefault(7)) contentColorFor(container) else Color(contentColor.toULong()),
            contentWindowInsets = if (isDefault(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
        ) { padding -> content(padding, currentComposer, 0) }
    }
    (scaffold as (Composer, Int) -> Unit)(composer, 0)
}
