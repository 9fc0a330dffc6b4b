package g1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import y0.p_2

/**
 * Bridge for Java callers of the runtime's composable lambda factory under its R8 name: the
 * remembered composable lambda (key, tracked) whose body is [block], a Java Function2 handed the
 * composer under its R8 name (y0.p_2) and the changed flags. It comes as [g_2].
 */
object m_2 {
    @JvmStatic
    fun c(key: Int, block: Function2<Any?, Any?, Any?>, composer: Composer): g_2 =
        g_2(composableLambda(composer, key, true, { c: Composer, changed: Int -> block.invoke(p_2.of(c), changed); Unit }))
}
