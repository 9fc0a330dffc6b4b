/*
 * Renders a balance card as a class whose invoke draws Compose UI: a tinted badge, then a muted
 * amount label above a row with a coin icon, the balance or a mask, a toggle button and dialog
 * content, and finally a details section. All inputs are read-only constructor values, so the card
 * holds no state. A tap only calls onAction, and a new masked or visible value shows up only when
 * the caller builds a new instance.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.info.SpacingInfo
import app.info.DialogState
import app.icons.BalanceIcons
import app.common.BalanceDialogContent
import org.telnelia.get_info.R

/**
 * Spacing comes from sizes, and tint colors the label, the coin and the balance. dialogState is
 * handed unchanged to the dialog content.
 */
class CoinBalanceCard(
    val sizes: SpacingInfo,
    val visible: Boolean, val tint: Color, val amount: String,
    val masked: Boolean, val text: String, val onAction: () -> Unit, val dialogState: DialogState
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Column {
            // The row fills the width, inset by sizes.medium, with items sizes.small plus 4 dp
            // apart; for example, an 8 dp small gives 12 dp gaps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sizes.medium),
                horizontalArrangement = Arrangement.spacedBy(sizes.small + 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 36 dp circle filled with the secondary color at 0.18 alpha sits behind a 19 dp
                // icon in full secondary, so the icon shows on a faint disc of its own hue.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.18f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = BalanceIcons.badge(),
                        contentDescription = null,
                        modifier = Modifier.size(19.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
                // weight(1f) gives this column all the width left after the 36 dp badge and the
                // gaps, and its two lines sit half of sizes.extraSmall apart.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(sizes.extraSmall / 2)
                ) {
                    // The amount string is the one-line label, drawn in tint with its alpha set to
                    // 0.6, above the larger balance.
                    Text(
                        text = amount,
                        color = tint.copy(alpha = 0.6f),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(sizes.extraSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Coin icon sized to match the balance text height
                        Icon(
                            painter = painterResource(R.drawable.ic_app_coin),
                            contentDescription = null,
                            modifier = Modifier.size(with(LocalDensity.current) { MaterialTheme.typography.titleLarge.fontSize.toDp() }),
                            tint = tint
                        )
                        // When masked, a fixed five-dot string replaces text, so the shown length
                        // does not vary with the hidden value.
                        Text(
                            text = if (masked) "•••••" else text,
                            color = tint,
                            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Light, letterSpacing = (-0.5).sp)
                        )
                        // The button only calls onAction; masked is read-only here, so the icon
                        // and text change only when the caller supplies a new value.
                        IconButton(onClick = onAction, modifier = Modifier.size(32.dp)) {
                            BalanceVisibilityIcon(tint, masked)
                        }
                        // The same visible flag drives the details below, so both sections animate
                        // in and out together.
                        AnimatedVisibility(visible = visible) {
                            BalanceDialogContent(dialogState)
                        }
                    }
                }
            }
            AnimatedVisibility(visible = visible) {
                BalanceDetails(sizes, tint)
            }
        }
    }
}
