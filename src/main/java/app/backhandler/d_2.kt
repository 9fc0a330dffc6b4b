package app.backhandler

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.graphics.GraphicsLayerScope
import security.DisposableWindow

class d_2(arg1: Any?, arg2: Boolean, opcode: Int) : (Any?) -> Any? {
    @JvmField val a: Int = opcode
    @JvmField val c: Any? = arg1
    @JvmField val b: Boolean = arg2

    /**
     * Same fields as the primary constructor, with the first two parameters swapped.
     */
    constructor(arg2: Boolean, arg1: Any?, opcode: Int) : this(arg1, arg2, opcode)

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // 0 and 1 were activity-compose's BackHandler/PredictiveBackHandler lifecycle lambdas
            // (enabling the back callback and registering it with the owner) merged into this
            // class; the library runs its own, and no caller passes them.
            0, 1 -> Unit
            2 -> {
                val activity = c as Activity?
                var window: Window? = null
                if (activity != null) {
                    window = activity.window
                }
                // FLAG_SECURE is added only when requested and a window exists. The wrapper is
                // built even with a null window.
                if (b && window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                DisposableWindow(window, b)
            }
            // 3 was ktor's percent-encoding byte appender merged into this class; ktor runs its
            // own, and no caller passes it.
            3 -> Unit
            4 -> {
                val alphaProvider = c as Function0<*>
                (p1 as GraphicsLayerScope).alpha = if (b) 1.0f else (alphaProvider.invoke() as Number).toFloat()
                Unit
            }
            // The rest were material3 Slider's semantics lambdas (disabled state, value text and
            // the set-progress action) merged into this class; the library runs its own, and no
            // caller passes them.
            else -> Unit
        }
    }
}
