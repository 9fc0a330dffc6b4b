@file:OptIn(InternalComposeApi::class)

package app.dispatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import app.ui.settings.a3_2
import app.ui.settings.o8_2
import app.ui.settings.u5_2
import y.q1_2

/**
 * Button contents. [kind] selects the button; [available] switches between its two states.
 */
class ActionButtons(
    private val available: Boolean,
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            // "Save & Withdraw", preceded by a progress indicator while the flag is set.
            0 -> {
                // With changed = 16, (changed and 0x11) is 16 and the second argument is false;
                // with changed = 17 it is 17 and true. When shouldExecute returns false, the branch
                // is skipped and skipToGroupEnd runs instead.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (available) {
                        // Both branches call startReplaceGroup with their own key and share the single
                        // endReplaceGroup() after the if, so any new branch needs a distinct key
                        // and no extra end call.
                        composer.startReplaceGroup(604891245)
                        u5_2.a(
                            y.c_2.z(q1_2.f(Modifier, 20f), 0.0f, 0.0f, 8f, 0.0f, 11),
                            (composer.consume(AppColorsKey.local) as AppColors).onPrimary, 2f, 0L, 0, 0.0f, composer, 390, 56
                        )
                    } else {
                        composer.startReplaceGroup(595873655)
                    }
                    composer.endReplaceGroup()
                    // The label is drawn in both states; only the indicator before it depends on
                    // the flag.
                    o8_2.b(
                        "Save & Withdraw", null, 0L, 0L, null, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572870, 0, 262078
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Progress indicator while the flag is set, otherwise "Dispute".
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (available) {
                        // Here each branch pairs its own startReplaceGroup key with its own
                        // endReplaceGroup(), unlike kind 0, where one call closes both.
                        composer.startReplaceGroup(288363409)
                        u5_2.a(
                            q1_2.j(Modifier, 14f), (composer.consume(AppColorsKey.local) as AppColors).onErrorContainer, 2f, 0L, 0, 0.0f,
                            composer, 390, 56
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(288650407)
                        // Kinds 1 and 2 read different styles (labelLarge here, titleMedium for
                        // "Continue") from the same typography.
                        val style = composer.typography().labelLarge
                        o8_2.b(
                            "Dispute", null, 0L, 0L, null, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 1572870, 0, 131006
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Progress indicator while the flag is set, otherwise "Continue".
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (available) {
                        composer.startReplaceGroup(-26699185)
                        u5_2.a(
                            q1_2.j(Modifier, 24f), (composer.consume(AppColorsKey.local) as AppColors).onPrimary, 2f, 0L, 0, 0.0f,
                            composer, 390, 56
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-26391417)
                        val style = composer.typography().titleMedium
                        o8_2.b(
                            "Continue", null, 0L, 0L, null, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 1572870, 0, 131006
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Icon, spacer and "Open Chat" / "Chat Unavailable".
            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kinds 3 and 4 differ only in the label text. The icon and the spacer of
                    // width 8 come first whatever the flag is.
                    a3_2.a(48, 12, 0L, null, null, composer, Icons.AutoMirrored.Filled.Chat)
                    y.c_2.g(q1_2.n(Modifier, 8f), composer)
                    o8_2.b(
                        if (available) "Open Chat" else "Chat Unavailable", null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Icon, spacer and "Chat With Answerer" / "Chat Unavailable".
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    a3_2.a(48, 12, 0L, null, null, composer, Icons.AutoMirrored.Filled.Chat)
                    y.c_2.g(q1_2.n(Modifier, 8f), composer)
                    o8_2.b(
                        if (available) "Chat With Answerer" else "Chat Unavailable", null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
