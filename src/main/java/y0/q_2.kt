@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package y0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.updateChangedFlags
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Bridge for Java callers under the R8 name of the runtime's static helpers. Updater's functions
 * have mangled JVM names; the composable effects run through a composable lambda invoked with the
 * caller's composer, so every argument counts as changed.
 */
object q_2 {
    /** Updater.set: applies value to the node through block when it changed. */
    @JvmStatic
    fun <T, V> G(value: V, composer: Composer, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    /** Updater.set of an Int, such as the composite key hash. */
    @JvmStatic
    fun <T> w(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

    /** Updater.reconcile. */
    @JvmStatic
    fun <T> C(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

    /** The changed flags a restarted group passes on. */
    @JvmStatic
    fun J(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun <T> y(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> r(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> H(block: () -> T): Flow<T> = snapshotFlow(block)

    /** The scope rememberCoroutineScope keeps. */
    @JvmStatic
    fun p(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun g(key: Any?, composer: Composer, block: suspend CoroutineScope.() -> Unit) =
        run(composer) { LaunchedEffect(key, block) }

    /** DisposableEffect(key, effect). */
    @JvmStatic
    fun d(key: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) =
        run(composer) { DisposableEffect(key, effect) }

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun <T> E(value: T, composer: Composer): State<T> {
        var state: State<T>? = null
        run(composer) { state = rememberUpdatedState(value) }
        return state!!
    }

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
