package app.dispatch

import androidx.compose.foundation.layout.RowScope
import app.ui.settings.a3_2
import app.ui.settings.e9_2
import app.ui.settings.f9
import app.ui.settings.o8_2
import app.ui.settings.u5_2
import y.q1_2

/**
 * Button contents. [kind] selects the button; [available] switches between its two states.
 */
class ActionButtons(
    private val available: Boolean,
    private val kind: Int
) : Function3<RowScope, y0.p_2, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: y0.p_2,
        changed: Int
    ) {
        when (kind) {
            // "Save & Withdraw", preceded by a progress indicator while the flag is set.
            0 -> {
                // With changed = 16, (changed and 0x11) is 16 and the second argument is false;
                // with changed = 17 it is 17 and true. When S returns false, the branch is skipped
                // and V runs instead.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    if (available) {
                        // Both branches call b0 with their own key and share the single p(false)
                        // after the if, so any new branch needs a distinct key and no extra p
                        // call.
                        composer.b0(604891245)
                        u5_2.a(
                            y.c_2.z(q1_2.f(m1.o_2.a, 20), 0.0f, 0.0f, 8, 0.0f, 11),
                            (composer.j(v0.c1_2.a) as v0.b1_2).b, 2, 0L, 0, 0.0f, composer, 390, 56
                        )
                    } else {
                        composer.b0(595873655)
                    }
                    composer.p(false)
                    // The label is drawn in both states; only the indicator before it depends on
                    // the flag.
                    o8_2.b(
                        "Save & Withdraw", null, 0L, 0L, null, b3.k_2.f, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572870, 0, 262078
                    )
                } else {
                    composer.V()
                }
            }
            // Progress indicator while the flag is set, otherwise "Dispute".
            1 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    if (available) {
                        // Here each branch pairs its own b0 key with its own p(false), unlike kind
                        // 0, where one p(false) closes both.
                        composer.b0(288363409)
                        u5_2.a(
                            q1_2.j(m1.o_2.a, 14), (composer.j(v0.c1_2.a) as v0.b1_2).z, 2, 0L, 0, 0.0f,
                            composer, 390, 56
                        )
                        composer.p(false)
                    } else {
                        composer.b0(288650407)
                        // Kinds 1 and 2 read different style fields (m here, h for "Continue")
                        // from the same f9.a lookup.
                        val style = (composer.j(f9.a) as e9_2).m
                        o8_2.b(
                            "Dispute", null, 0L, 0L, null, b3.k_2.k, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 1572870, 0, 131006
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            // Progress indicator while the flag is set, otherwise "Continue".
            2 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    if (available) {
                        composer.b0(-26699185)
                        u5_2.a(
                            q1_2.j(m1.o_2.a, 24), (composer.j(v0.c1_2.a) as v0.b1_2).b, 2, 0L, 0, 0.0f,
                            composer, 390, 56
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-26391417)
                        val style = (composer.j(f9.a) as e9_2).h
                        o8_2.b(
                            "Continue", null, 0L, 0L, null, b3.k_2.k, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 1572870, 0, 131006
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            // Icon, spacer and "Open Chat" / "Chat Unavailable".
            3 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 3 and 4 differ only in the label text. The icon and the spacer of
                    // width 8 come first whatever the flag is.
                    a3_2.a(48, 12, 0L, null, null, composer, u6.f_2.s())
                    y.c_2.g(q1_2.n(m1.o_2.a, 8), composer)
                    o8_2.b(
                        if (available) "Open Chat" else "Chat Unavailable", null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
            }
            // Icon, spacer and "Chat With Answerer" / "Chat Unavailable".
            else -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    a3_2.a(48, 12, 0L, null, null, composer, u6.f_2.s())
                    y.c_2.g(q1_2.n(m1.o_2.a, 8), composer)
                    o8_2.b(
                        if (available) "Chat With Answerer" else "Chat Unavailable", null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
            }
        }
    }
}
