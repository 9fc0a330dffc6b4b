/*
 * A no-argument function whose kind picks the result. Kind 0 builds a fresh wrapped Android
 * PathMeasure on every call, and any other kind returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vector

import android.graphics.PathMeasure
import androidx.compose.ui.graphics.AndroidPathMeasure as PathMeasureWrapper

internal class PathMeasureFactory private constructor(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> PathMeasureWrapper(PathMeasure())
        else -> Unit
    }

    companion object {
        /**
         * Two shared instances cover both kinds, and the private constructor stops any others
         * being made.
         */
        val measureFactory = PathMeasureFactory(0)
        val noOpFactory = PathMeasureFactory(1)
    }
}
