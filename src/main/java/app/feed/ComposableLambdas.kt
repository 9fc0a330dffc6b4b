package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/*
 * The feed's list builder makes its contents under this name, one form per slot: a LazyColumn
 * item, a row of items or a sticky header, each running block on the composer it is drawn with,
 * and the surface that those slots draw, a composable lambda of its own.
 */

internal fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: (LazyItemScope, Composer, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    { block(this, currentComposer, 0) }

internal fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: (LazyItemScope, Int, Composer, Int) -> Unit): @Composable LazyItemScope.(Int) -> Unit =
    { index -> block(this, index, currentComposer, 0) }

internal fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: (Composer, Int) -> Unit): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** Runs composable content on the composer that a function object was handed. */
@Suppress("UNCHECKED_CAST")
fun Composer.draw(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 0)
}
