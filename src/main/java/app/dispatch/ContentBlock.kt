package app.dispatch

import app.ui.settings.e9_2
import app.ui.settings.f9
import app.ui.settings.o8_2
import y.q1_2

/**
 * Composable content blocks selected by [kind].
 */
class ContentBlock private constructor(
    val kind: Int,
    val color: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Each constructor fixes kind and the order of first, second and third. invoke casts them by
     * kind, so the order must match the branch.
     */
    constructor(color: Long, onClick: () -> Any?, title: String, subtitle: String?) :
        this(1, color, onClick, title, subtitle)

    constructor(title: String, color: Long, subtitle: String?, trailing: ((Any?, Any?, Any?) -> Any?)?) :
        this(2, color, title, subtitle, trailing)

    constructor(uiState: y0.t0, navController: j5.y_2, color: Long, viewModel: PayoutViewModel) :
        this(0, color, uiState, navController, viewModel)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any =
        when (kind) {
            0 -> {
                val uiState = first as y0.t0
                val navController = second as j5.y_2
                val viewModel = third as PayoutViewModel
                val padding = receiver as y.f1_2
                val composer = composerArg as y0.p_2
                var changed = changedArg as Int
                // If bits 6 are still unset, the padding change is computed here: 4 when
                // f(padding) reports a change, else 2. The skip test then masks with 0x13 against
                // 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val withdrawState = (uiState.value as WithdrawUiState).withdrawState
                    // Only a CompletedResult flips the q.i.a target. All other withdraw states
                    // share the false content.
                    val completed = withdrawState is CompletedResult
                    val modifier = y.c_2.u(q1_2.c, padding)
                    var transition = composer.P()
                    // The transition is created once and never rebuilt, since no input is
                    // compared.
                    if (transition === y0.l_2.a) {
                        transition = a0.h_2(5)
                        composer.m0(transition)
                    }
                    q.i.a(
                        completed, modifier, transition as (Any?) -> Any?, null, "withdraw-content", null,
                        g1.m_2.c(
                            894159050,
                            WithdrawContentBlock(withdrawState, navController, color, viewModel, uiState),
                            composer,
                        ),
                        composer, 1597824, 40,
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val onClick = first as () -> Any?
                val title = second as String
                val subtitle = third as String?
                val composer = composerArg as y0.p_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val base = m1.o_2.a
                    val fillWidth = q1_2.d(base, 1.0f)
                    val gradientColors = listOf(t1.u_2(color), t1.u_2(t1.u_2.c(0.82f, color)))
                    val container = y.c_2.w(
                        t.m_2.l(
                            15, null,
                            t.m_2.f(fillWidth, t1.g0_2(gradientColors, 0L, 9187343241974906880L), null, 6),
                            onClick, false,
                        ),
                        24f, 20f,
                    )
                    val boxPolicy = y.m_2.d(m1.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = m1.a_2.c(container, composer)
                    val constructor = m2.g_2.b
                    // Two nodes are opened here, the box and then the column inside it. They are
                    // closed by the two p(true) calls after the subtitle group.
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = m2.g_2.f
                    y0.q_2.G(boxPolicy, composer, setMeasurePolicy)
                    val setLocals = m2.g_2.e
                    y0.q_2.G(locals, composer, setLocals)
                    val setCompositeKey = m2.g_2.g
                    y0.q_2.w(composer, compositeKey, setCompositeKey)
                    val applyNode = m2.g_2.h
                    y0.q_2.C(composer, applyNode)
                    val setModifier = m2.g_2.d
                    y0.q_2.G(materialized, composer, setModifier)
                    val columnPolicy = y.q_2.a(y.i.c, m1.c_2.q, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = m1.a_2.c(base, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(columnPolicy, composer, setMeasurePolicy)
                    y0.q_2.G(columnLocals, composer, setLocals)
                    // Reuses the box's setters, so the column receives the same updates.
                    r.g0_2.u(columnKey, composer, setCompositeKey, composer, applyNode)
                    y0.q_2.G(columnModifier, composer, setModifier)
                    val typography = f9.a
                    val titleStyle = x2.m0_2.a(
                        (composer.j(typography) as e9_2).f, 0L, 0L, b3.k_2.m, null, u6.f_2.B(-0.5), 0L, null,
                        16777083,
                    )
                    val white = t1.u_2.d
                    o8_2.b(
                        title, null, white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 384, 0, 131066,
                    )
                    // A null or blank subtitle such as "  " is dropped along with its spacer.
                    if (subtitle != null && !subtitle.isBlank()) {
                        composer.b0(-1854697999)
                        y.c_2.g(q1_2.j(base, 6f), composer)
                        val subtitleStyle = (composer.j(typography) as e9_2).l
                        o8_2.b(
                            subtitle, null, t1.u_2.c(0.86f, white), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            subtitleStyle, composer, 384, 0, 131066,
                        )
                    } else {
                        composer.b0(-1865619268)
                    }
                    // The closing order is subtitle group, then column, then box.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                val title = first as String
                val subtitle = second as String?
                val trailing = third as ((Any?, Any?, Any?) -> Any?)?
                val composer = composerArg as y0.p_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val base = m1.o_2.a
                    val padded = y.c_2.v(base, 20f)
                    val spacing = 8f
                    val columnPolicy = y.q_2.a(y.i.g(spacing), m1.c_2.q, composer, 6)
                    val compositeKey = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = m1.a_2.c(padded, composer)
                    val constructor = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(columnPolicy, composer, m2.g_2.f)
                    y0.q_2.G(locals, composer, m2.g_2.e)
                    y0.q_2.w(composer, compositeKey, m2.g_2.g)
                    y0.q_2.C(composer, m2.g_2.h)
                    y0.q_2.G(materialized, composer, m2.g_2.d)
                    val typography = f9.a
                    val titleStyle = (composer.j(typography) as e9_2).g
                    val weight = b3.k_2.k
                    val textColor = color
                    o8_2.b(
                        title, null, textColor, 0L, null, weight, 0L, null, 0L, 2, false, 2, 0,
                        titleStyle, composer, 1572864, 24960, 110522,
                    )
                    // Only null is skipped here, so unlike kind 1 an empty or blank subtitle is
                    // still laid out.
                    if (subtitle == null) {
                        composer.b0(1894207218)
                    } else {
                        composer.b0(1894207219)
                        val subtitleStyle = (composer.j(typography) as e9_2).j
                        o8_2.b(
                            subtitle, null, t1.u_2.c(0.6f, textColor), 0L, null, null, 0L, null, 0L, 2, false, 3, 0,
                            subtitleStyle, composer, 0, 24960, 110586,
                        )
                    }
                    composer.p(false)
                    // The trailing block is drawn after an 8-wide spacer, and is handed y.s_2.a,
                    // the composer and 6.
                    if (trailing != null) {
                        composer.b0(1894534207)
                        y.c_2.g(q1_2.f(base, spacing), composer)
                        trailing(y.s_2.a, composer, 6)
                    } else {
                        composer.b0(1890783393)
                    }
                    composer.p(false)
                    // Closes the column node opened above, after both groups are closed.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
        }
}
