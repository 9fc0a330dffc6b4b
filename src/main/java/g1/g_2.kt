package g1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Java callers' R8 name of a composable lambda without parameters: it runs the one it holds. */
class g_2(private val lambda: ComposableLambda) : Function2<Composer, Int, Any?> by lambda
