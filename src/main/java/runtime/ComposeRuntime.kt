@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Bridge for Java callers of the runtime's state and scope builders (the callers keep them in their remembered slots). */
object ComposeRuntime {
    /** The scope rememberCoroutineScope keeps: cancelled when the caller leaves the composition. */
    @JvmStatic
    fun rememberCoroutineScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}

/** The composer's marker for an empty remembered slot. */
object ComposerKeys {
    @JvmField val EMPTY: Any = Composer.Empty
}
