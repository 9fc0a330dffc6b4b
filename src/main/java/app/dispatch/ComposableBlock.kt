package app.dispatch

import java.util.Currency
import java.util.Locale
import ui.platform.m1_2
import org.telnelia.get_info.R
import q0.w1_2
import q0.x1_2
import app.ui.settings.a3_2
import app.ui.settings.e9_2
import app.ui.settings.f9
import app.ui.settings.o8_2
import app.ui.settings.u5_2
import y.l1_2
import y.q1_2

/**
 * Composable content and modifier blocks selected by [kind].
 */
class ComposableBlock(
    val enabled: Boolean,
    val owner: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Fixes kind 2, and the click callback becomes owner.
     */
    constructor(owner: () -> Any?, enabled: Boolean) : this(enabled, owner, 2)

    /**
     * Each kind casts owner to a different type, and a mismatch throws ClassCastException. Kinds 1
     * and 2 return a modifier built from receiver; the others return Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any =
        when (kind) {
            0 -> when (val state = owner as WithdrawUiState) {
                else -> {
                    val composer = composerArg as y0.p_2
                    val changed = changedArg as Int
                    // Content runs only when S accepts these flag bits; otherwise V() is called
                    // instead. With changed = 16 the second argument is false, and with 0 or 17 it
                    // is true.
                    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                        if (enabled) {
                            // Both branches open a group with distinct keys, so enabled and
                            // disabled keep separate slots. p(false) below closes whichever one
                            // was opened.
                            composer.b0(-1562889928)
                            u5_2.a(
                                y.c_2.z(q1_2.f(m1.o_2.a, 20f), 0.0f, 0.0f, 8f, 0.0f, 11),
                                (composer.j(v0.c1_2.a) as v0.b1_2).b, 2f, 0L, 0, 0.0f, composer, 390, 56,
                            )
                        } else {
                            composer.b0(-1572309526)
                        }
                        composer.p(false)
                        val quoteState = state.quoteState
                        // Only a SuccessResult2 shows the credited amount. Every other quote
                        // state, ErrorResult2 included, gets the fixed label.
                        o8_2.b(
                            if (quoteState is SuccessResult2) "Confirm — receive ${QuoteState.formatAmount(quoteState.quote.netCreditedPaise)}"
                            else "Confirm Withdrawal",
                            null, 0L, 0L, null, b3.k_2.f, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1572864, 0, 262078,
                        )
                    } else {
                        composer.V()
                    }
                    Unit
                }
            }
            1 -> when (val interactionSource = owner as w.l_2) {
                else -> {
                    var modifier = receiver as m1.r_2
                    val composer = composerArg as y0.p_2
                    composer.b0(1424340479)
                    if (!enabled) {
                        // When disabled, the group is closed at once and receiver is returned
                        // unchanged.
                        composer.p(false)
                    } else {
                        // P() reads the next slot. The sentinel y0.l_2.a means nothing is stored
                        // yet, so a value is created and saved with m0. The order of P calls must
                        // stay fixed between passes.
                        var pressedState = composer.P()
                        val empty = y0.l_2.a
                        if (pressedState === empty) {
                            pressedState = y0.q_2.y(false)
                            composer.m0(pressedState)
                        }
                        val pressed = pressedState as y0.t0
                        val sourceChanged = composer.f(interactionSource)
                        var collector = composer.P()
                        // The collector is rebuilt when interactionSource changes, so it follows
                        // the current source instead of the old one.
                        if (sourceChanged || collector === empty) {
                            collector = w.g_2(interactionSource, pressed, null, 1)
                            composer.m0(collector)
                        }
                        y0.q_2.g(interactionSource, composer, collector as (Any?, Any?) -> Any?)
                        // The target scale is 0.95 while pressed and 1.0 otherwise.
                        val scale = r.e_2.a(
                            if (pressed.value as Boolean) 0.95f else 1.0f, nd.f_2.a, "pressScale",
                            composer, 3120, 20,
                        )
                        val haptics = composer.j(m1_2.l) as b2.a_2
                        val value = pressed.value as Boolean
                        // `or` evaluates both calls on every pass, so the haptics check still runs
                        // when pressed has changed.
                        val effectChanged = composer.f(pressed) or composer.h(haptics)
                        var hapticEffect = composer.P()
                        if (effectChanged || hapticEffect === empty) {
                            hapticEffect = androidx.lifecycle.r_2(haptics, pressed, null, 9)
                            composer.m0(hapticEffect)
                        }
                        y0.q_2.g(value, composer, hapticEffect as (Any?, Any?) -> Any?)
                        val scaleChanged = composer.f(scale)
                        var layerBlock = composer.P()
                        if (scaleChanged || layerBlock === empty) {
                            layerBlock = nd.c_2(scale, 0)
                            composer.m0(layerBlock)
                        }
                        modifier = t1.c0_2.o(modifier, layerBlock as (Any?) -> Any?)
                        composer.p(false)
                    }
                    modifier
                }
            }
            2 -> when (val onClick = owner as () -> Any?) {
                else -> {
                    val modifier = receiver as m1.r_2
                    val composer = composerArg as y0.p_2
                    composer.b0(-196777734)
                    val contentColor = (composer.j(x1_2.a) as w1_2).a
                    // Non-short-circuit `or`, so all three checks run each pass. drawBlock is
                    // rebuilt when the color, onClick or enabled changes.
                    val inputsChanged = composer.e(contentColor) or composer.f(onClick)
                    val anyChanged = inputsChanged or composer.g(enabled)
                    var drawBlock = composer.P()
                    if (anyChanged || drawBlock === y0.l_2.a) {
                        drawBlock = q0.e_2(contentColor, onClick, enabled)
                        composer.m0(drawBlock)
                    }
                    val result = q1.h_2.e(modifier, drawBlock as (Any?) -> Any?)
                    composer.p(false)
                    result
                }
            }
            // A null text becomes an empty label below.
            3 -> when (val text = owner as String?) {
                else -> {
                    val composer = composerArg as y0.p_2
                    val centerVertically = m1.c_2.o
                    val base = m1.o_2.a
                    val fillWidth = q1_2.d(base, 1.0f)
                    val spacing = 12f
                    // The same spacing of 12 feeds this shape, the border shape and the second
                    // y.c_2.w argument, so changing it moves all three.
                    val clipped = q1.h_2.b(fillWidth, e0.e_2.a(spacing))
                    val colors = v0.c1_2.a
                    val container = y.c_2.w(
                        t.m_2.h(
                            t.m_2.g(clipped, t1.u_2.c(0.15f, (composer.j(colors) as v0.b1_2).y), t1.c0_2.b),
                            1.5f, t1.u_2.c(0.4f, (composer.j(colors) as v0.b1_2).w), e0.e_2.a(spacing),
                        ),
                        16f, spacing,
                    )
                    val rowPolicy = l1_2.a(y.i.a, centerVertically, composer, 48)
                    val compositeKey = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = m1.a_2.c(container, composer)
                    val constructor = m2.g_2.b
                    composer.f0()
                    // Either branch is followed by the same G/w/C calls in the same order. p(true)
                    // at the end closes this node.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(rowPolicy, composer, m2.g_2.f)
                    y0.q_2.G(locals, composer, m2.g_2.e)
                    y0.q_2.w(composer, compositeKey, m2.g_2.g)
                    y0.q_2.C(composer, m2.g_2.h)
                    y0.q_2.G(materialized, composer, m2.g_2.d)
                    if (enabled) {
                        composer.b0(-1811238081)
                        val painter = s0.f_2.l(R.drawable.ic_content_policy, composer)
                        val tint = (composer.j(colors) as v0.b1_2).w
                        a3_2.b(painter, null, q1_2.j(base, 24f), tint, composer, 440, 0)
                        composer.p(false)
                    } else {
                        composer.b0(-1810942930)
                        val icon = u6.f_2.u()
                        a3_2.a(432, 0, (composer.j(colors) as v0.b1_2).w, null, q1_2.j(base, 24f), composer, icon)
                        composer.p(false)
                    }
                    y.c_2.g(q1_2.n(base, spacing), composer)
                    val label = text.orEmpty()
                    val style = (composer.j(f9.a) as e9_2).l
                    o8_2.b(
                        label, null, (composer.j(colors) as v0.b1_2).z, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131066,
                    )
                    composer.p(true)
                    Unit
                }
            }
            else -> when (val retryState = owner as y0.t0) {
                else -> {
                    val composer = composerArg as y0.p_2
                    val changed = changedArg as Int
                    val centerVertically = m1.c_2.o
                    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                        val base = m1.o_2.a
                        // enabled takes precedence: retryState is read only when enabled is false.
                        if (enabled) {
                            composer.b0(-1153322248)
                            u5_2.a(
                                q1_2.j(base, 24f), (composer.j(v0.c1_2.a) as v0.b1_2).b, 2f, 0L, 0, 0.0f,
                                composer, 390, 56,
                            )
                            composer.p(false)
                        } else if (retryState.value as Boolean) {
                            composer.b0(-1152925665)
                            val rowPolicy = l1_2.a(y.i.g(6f), centerVertically, composer, 54)
                            val compositeKey = composer.T.hashCode()
                            val locals = composer.l()
                            val materialized = m1.a_2.c(base, composer)
                            val constructor = m2.g_2.b
                            composer.f0()
                            if (composer.S) {
                                composer.k(constructor)
                            } else {
                                composer.p0()
                            }
                            y0.q_2.G(rowPolicy, composer, m2.g_2.f)
                            y0.q_2.G(locals, composer, m2.g_2.e)
                            y0.q_2.w(composer, compositeKey, m2.g_2.g)
                            y0.q_2.C(composer, m2.g_2.h)
                            y0.q_2.G(materialized, composer, m2.g_2.d)
                            val icon = fc.a0_2.u()
                            a3_2.a(432, 8, 0L, null, q1_2.j(base, 18f), composer, icon)
                            val style = (composer.j(f9.a) as e9_2).h
                            o8_2.b(
                                "Try different phrasing", null, 0L, 0L, null, b3.k_2.m, 0L, null, 0L, 0, false, 0, 0,
                                style, composer, 1572870, 0, 131006,
                            )
                            // p(true) closes the row node and p(false) closes the group opened
                            // with b0.
                            composer.p(true)
                            composer.p(false)
                        } else {
                            composer.b0(-1151971051)
                            val rowPolicy = l1_2.a(y.i.g(6f), centerVertically, composer, 54)
                            val compositeKey = composer.T.hashCode()
                            val locals = composer.l()
                            val materialized = m1.a_2.c(base, composer)
                            val constructor = m2.g_2.b
                            composer.f0()
                            if (composer.S) {
                                composer.k(constructor)
                            } else {
                                composer.p0()
                            }
                            y0.q_2.G(rowPolicy, composer, m2.g_2.f)
                            y0.q_2.G(locals, composer, m2.g_2.e)
                            y0.q_2.w(composer, compositeKey, m2.g_2.g)
                            y0.q_2.C(composer, m2.g_2.h)
                            y0.q_2.G(materialized, composer, m2.g_2.d)
                            val icon = jb.l_2.R()
                            a3_2.a(432, 8, 0L, null, q1_2.j(base, 18f), composer, icon)
                            val amount = 1L
                            var symbol = "INR"
                            // If the currency lookup throws, symbol keeps "INR" and the label
                            // reads "Ask for INR1".
                            try {
                                val code = "INR".uppercase(Locale.ROOT)
                                symbol = Currency.getInstance(code).getSymbol(Locale.US)
                            } catch (e: Exception) {
                            }
                            val label = "Ask for " + (symbol + amount)
                            val style = (composer.j(f9.a) as e9_2).h
                            o8_2.b(
                                label, null, 0L, 0L, null, b3.k_2.m, 0L, null, 0L, 0, false, 0, 0,
                                style, composer, 1572864, 0, 131006,
                            )
                            composer.p(true)
                            composer.p(false)
                        }
                    } else {
                        composer.V()
                    }
                    Unit
                }
            }
        }
}
