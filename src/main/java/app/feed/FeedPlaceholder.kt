/*
 * Draws one of two composables, depending on which constructor built the object. The (Spacing,
 * Color) form sets kind 0, a low wallet balance notice banner. The (Color, PulseAnimation) form
 * sets kind 1, a row of pulsing placeholder chips. state holds the matching Spacing or
 * PulseAnimation, and invoke casts it on that basis.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.NoticeBanner
import app.compose.PulseAnimation
import app.i18n.I18n
import app.icons.AppIcons
import app.theme.Spacing

class FeedPlaceholder : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val color: Color
    val state: Any?

    constructor(color: Color, animation: PulseAnimation) {
        this.kind = 1
        this.color = color
        this.state = animation
    }

    constructor(spacing: Spacing, color: Color) {
        this.kind = 0
        this.state = spacing
        this.color = color
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                // Low wallet balance notice shown inside AnimatedVisibility.
                val spacing = state as Spacing
                val composer = second as Composer
                // The {domain} token in the localized text is replaced with a fixed domain string.
                val text = I18n.string(
                    "home", "wallet_low_balance_notice",
                    "Wallet balance is low. Add funds at {domain} from any browser.", composer
                ).replace("{domain}", "wallet.example", false)
                val icon = AppIcons.walletIcon()
                // The two paddings stack, so the bottom gap is twice spacing.small: if small is
                // 8.dp, the banner gets 8.dp above and 16.dp below.
                val modifier = Modifier
                    .padding(horizontal = spacing.large, vertical = spacing.small)
                    .padding(bottom = spacing.small)
                NoticeBanner(48, 0, color, text, modifier, composer, icon)
                return Unit
            }
            else -> {
                // Row of pulsing placeholder chips inside a FlowRow.
                val animation = state as PulseAnimation
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The four chips widen by 10.dp each, giving 60, 70, 80 and 90.dp, all 34.dp
                    // tall. Their alpha follows animation.progress, which is read on each
                    // composition of this row.
                    for (i in 0 until 4) {
                        Box(
                            Modifier
                                .width((i * 10 + 60).dp)
                                .height(34.dp)
                                .background(color.copy(alpha = animation.progress.value), RoundedCornerShape(12)),
                            composer, 0
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
