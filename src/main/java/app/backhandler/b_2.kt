/*
 * Packs seven single-argument lambdas into one class. The opcode in a picks the branch of invoke,
 * and b through f hold the captured values that each branch casts back to its own types. The
 * branches register a callback, draw a cursor line, forward a keyboard action, hand navigation
 * entries over, fill a text input target, step a scroller and toggle a switch state.
 */
package app.backhandler

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import b.l_2
import app.compose.lambdas.c1_2
import input.KeyboardActionHandler
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.rint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l6.b0_2
import ui.platform.m1_2
import ui.platform.s2_2
import toggle.OffState
import toggle.OnState
import toggle.SwitchOnTask
import app.viewmodel.g1_2
import app.viewmodel.h1_2
import app.viewmodel.l2_2
import app.ui.settings.u7_2
import y0.t0

class b_2(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, opcode: Int) : (Any?) -> Any? {
    @JvmField val a: Int = opcode
    @JvmField val b: Any? = arg1
    @JvmField val c: Any? = arg2
    @JvmField val d: Any? = arg3
    @JvmField val e: Any? = arg4
    @JvmField val f: Any? = arg5

    /**
     * Moves resultState into slot f and shifts the other values up one slot, so branch 2 and the
     * default branch find their state in f.
     */
    constructor(
        scope: CoroutineScope?,
        resultState: t0?,
        second: Any?,
        third: t0?,
        fourth: Any?,
        opcode: Int,
    ) : this(scope, second, third, fourth, resultState, opcode)

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val holder = b as a_2
                val registry = c as l_2
                val key = d as String
                val contract = e as b0_2
                val onResult = f as t0
                // holder.a keeps what registry.c returns for this key and contract, and the
                // callback passed to the registry wraps onResult.
                holder.a = registry.c(key, contract, ab.t_2(onResult, 7))
                b0.w_2(holder, 3)
            }
            1 -> {
                val cursorState = b as o0.j_2
                val offsetMapping = c as c3.u_2
                val value = d as c3.c0_2
                val textState = e as f0.u0_2
                val brush = f as t1.u0_2
                val drawScope = p1 as m2.i0_2
                drawScope.b()
                val canvasScope = drawScope.a
                val alpha = cursorState.c.g()
                // A zero alpha skips drawing and all paint setup, and the branch still returns
                // Unit.
                if (alpha != 0.0f) {
                    val selection = value.b
                    // The upper 32 bits of the packed selection give the offset, which is then
                    // mapped through offsetMapping.
                    val transformedOffset = offsetMapping.s((selection shr 32).toInt())
                    val layoutResult = textState.d()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(transformedOffset)
                    } else {
                        s1.b_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is floored and kept at 1 or more: 2.6 gives 2, and 0.4 gives 1.
                    var strokeWidth = floor(drawScope.Y(c1_2.a).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val left = cursorRect.a
                    var cursorX = strokeWidth / 2
                    val size = canvasScope.c()
                    val shiftedLeft = left + cursorX
                    // The upper 32 bits of size hold the width as float bits. The x position is
                    // kept between half the stroke and the width minus half the stroke. With a
                    // width of 100 and a stroke of 2, a left of 99.5 becomes 99 and a left of -3
                    // becomes 1.
                    var limitX = Float.fromBits((size shr 32).toInt()) - cursorX
                    if (!(shiftedLeft > limitX)) {
                        limitX = shiftedLeft
                    }
                    if (!(limitX < cursorX)) {
                        cursorX = limitX
                    }
                    // Odd stroke widths are centred on a half pixel so the line stays crisp
                    val centerX = if (strokeWidth.toInt() % 2 == 1) {
                        // A stroke of 3 with x at 10.2 gives 10.5, and a stroke of 2 with x at
                        // 10.6 rounds to 11.
                        floor(cursorX.toDouble()).toFloat() + 0.5f
                    } else {
                        rint(cursorX.toDouble()).toFloat()
                    }
                    val top = cursorRect.b
                    // Packs x into the upper 32 bits and y into the lower 32 bits, the layout that
                    // size also uses. The end point differs only in using the bottom edge.
                    val start = (centerX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    val end = (centerX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.a.c
                    // The paint is created once, cached in canvasScope.d and reused on later
                    // draws.
                    var paint = canvasScope.d
                    if (paint == null) {
                        paint = t1.c0_2.g()
                        paint.l(1)
                        canvasScope.d = paint
                    }
                    // Each setter below runs only when the current value differs, so repeated
                    // draws skip redundant updates.
                    val frameworkPaint = paint.b as Paint
                    brush.a(alpha, canvasScope.c(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.a != 3) {
                        paint.d(3)
                    }
                    if (frameworkPaint.strokeWidth != strokeWidth) {
                        paint.k(strokeWidth)
                    }
                    if (frameworkPaint.strokeMiter != 4.0f) {
                        frameworkPaint.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.i(0)
                    }
                    if (paint.b() != 0) {
                        paint.j(0)
                    }
                    if (!frameworkPaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.p(start, end, paint)
                }
                Unit
            }
            2 -> {
                // The arguments go in f, c, d, e order rather than field order.
                KeyboardActionHandler.onAction(b as CoroutineScope, f as t0, c as t0, d as t0, e as u7_2)
                Unit
            }
            3 -> {
                val sawEntry = b as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val entries = c as ArrayList<j5.i>
                val nextIndex = d as Ref.IntRef
                val navigator = e as m5.g_2
                val args = f as Bundle
                val entry = p1 as j5.i
                sawEntry.element = true
                val index = entries.indexOf(entry)
                val restored: List<j5.i>
                // A found entry carries every entry from nextIndex through itself, and nextIndex
                // moves past it, so each list element goes out once. For example, with nextIndex 0
                // and the entry at 2, entries 0 to 2 go out and nextIndex becomes 3.
                if (index != -1) {
                    val from = nextIndex.element
                    val to = index + 1
                    // subList is a view over entries, and it throws unless the index is at least
                    // nextIndex.
                    restored = entries.subList(from, to)
                    nextIndex.element = to
                } else {
                    // An entry that is not in the list goes out with an empty list and leaves
                    // nextIndex unchanged.
                    restored = emptyList()
                }
                navigator.a(entry.b, args, entry, restored)
                Unit
            }
            4 -> {
                val value = b as c3.c0_2
                val holder = c as o0.b_2
                val imeOptions = d as c3.m_2
                val manager = e as a0.u_2
                @Suppress("UNCHECKED_CAST")
                val onValueChange = f as (c3.c0_2) -> Unit
                val target = p1 as o0.t_2
                val node = holder.a
                target.h = value
                target.i_2 = imeOptions
                target.c = manager
                target.d = onValueChange
                // When holder has no node, e, f and g are set to null.
                target.e = node?.t
                target.f = node?.u
                target.g = if (node != null) m2.l_2.h(node, m1_2.s) as s2_2? else null
                Unit
            }
            5 -> {
                val scroller = b as u5.a_2
                @Suppress("UNCHECKED_CAST")
                val latest = c as Ref.ObjectRef<Any?>
                val consumed = d as Ref.FloatRef
                val logic = e as l2_2
                val finished = f as Ref.BooleanRef
                val floatValue = p1 as Float
                // A null delta leaves every ref untouched, and the branch returns false.
                val delta = u5.a_2.g(scroller.f as mc.n_2)
                if (delta != null) {
                    scroller.h(delta)
                    val next = (latest.element as h1_2).a(delta)
                    latest.element = next
                    consumed.element = logic.i(logic.e(next.a))
                    // finished is the negation of g1_2.a applied to the gap between the consumed
                    // value and the incoming float.
                    finished.element = !g1_2.a(consumed.element - floatValue)
                }
                delta != null
            }
            else -> {
                val scope = b as CoroutineScope
                val state = f as t0
                val context = c as Context
                val secondState = d as t0
                val thirdState = e as t0
                // True sets OnState before SwitchOnTask is launched in scope. False only sets
                // OffState and starts nothing.
                if (p1 as Boolean) {
                    state.value = OnState
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(
                        block = SwitchOnTask(context, secondState, thirdState, state, null, 2) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    state.value = OffState
                }
                Unit
            }
        }
    }
}
