package app.backhandler

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import b.d0_2
import b.x_2
import io.ktor.http.CodecsKt
import security.DisposableWindow
import t1.p0_2
import u2.a0_2
import u2.w_2
import app.ui.settings.c7_2
import app.ui.settings.n7_2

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
            0 -> {
                val handler: d.a_2 = c as h_2
                val owner = p1 as b5.g_2
                (handler.a as d0_2).f(b)
                (handler.b as x_2).c(b)
                // The Boolean is applied to both handler parts before f_2 runs.
                f_2(owner, handler, 0)
            }
            1 -> {
                val handler = c as k_2
                val owner = p1 as b5.g_2
                handler.j(b)
                f_2(owner, handler, 1)
            }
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
            3 -> CodecsKt.c(c as StringBuilder, b, p1 as Byte)
            4 -> {
                val alphaProvider = c as Function0<*>
                (p1 as p0_2).d(if (b) 1.0f else (alphaProvider.invoke() as Number).toFloat())
                Unit
            }
            else -> {
                val sliderState = c as n7_2
                val semantics = p1 as a0_2
                if (!b) {
                    semantics.a(w_2.i, Unit)
                }
                // The value is scaled by 100, passed through n0 and divided back before being
                // turned into text.
                val stateText = (jb.l_2.n0(sliderState.c.g() * 100) / 100.0f).toString()
                semantics.a(w_2.b, stateText)
                semantics.a(u2.m_2.i, u2.a_2(null, c7_2(sliderState, 1)))
                Unit
            }
        }
    }
}
