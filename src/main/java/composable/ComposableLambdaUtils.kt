@file:Suppress("UNCHECKED_CAST")

package composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** Bridge for Java callers of rememberComposableLambda: a tracked composable lambda over block, kept under key. */
object ComposableLambdaUtils {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        val content: @Composable () -> Unit = { lambda = rememberComposableLambda(key, true, block) }
        (content as (Composer, Int) -> Unit)(composer, 0)
        return lambda!!
    }
}
