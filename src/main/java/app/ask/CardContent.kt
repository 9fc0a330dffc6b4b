/*
 * Draws two skeleton layouts made of fixed-size rounded blocks: a detail card and a list row, each
 * meant to sit inside a caller's Column. Both take one base color and a shared alpha State. Every
 * block reads alpha.value during composition, so each change to that State recomposes the layout
 * and all blocks fade together. Blocks scale the alpha by fixed factors: full for title lines, 0.7
 * for secondary lines, and 0.6 for tags and the icon. This keeps the tiers distinct while they
 * pulse.
 */
package app.ask

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Placeholder card with a title block, a badge, a row of chips and two tags;
// every block is tinted with the animated alpha.
@Composable
fun ColumnScope.DetailCardContent(
    color: Color,
    alpha: State<Float>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // SpaceBetween pushes the badge to the right edge, and Alignment.Top keeps it level with
        // the first title line rather than centred against both lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Box(
                    Modifier
                        .width(200.dp)
                        .height(16.dp)
                        .background(color.copy(alpha = alpha.value), RoundedCornerShape(4.dp))
                )
                Box(
                    Modifier
                        .width(140.dp)
                        .height(16.dp)
                        .background(color.copy(alpha = alpha.value), RoundedCornerShape(4.dp))
                )
            }
            Box(
                Modifier
                    .width(52.dp)
                    .height(22.dp)
                    .background(color.copy(alpha = alpha.value), RoundedCornerShape(6.dp))
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Secondary chips use 0.7 of the animated alpha; at an alpha of 0.5 they draw at 0.35,
            // so they stay fainter than the title lines at every point of the animation.
            Box(
                Modifier
                    .width(80.dp)
                    .height(12.dp)
                    .background(color.copy(alpha = alpha.value * 0.7f), RoundedCornerShape(4.dp))
            )
            Box(
                Modifier
                    .width(60.dp)
                    .height(12.dp)
                    .background(color.copy(alpha = alpha.value * 0.7f), RoundedCornerShape(4.dp))
            )
            Box(
                Modifier
                    .width(70.dp)
                    .height(12.dp)
                    .background(color.copy(alpha = alpha.value * 0.7f), RoundedCornerShape(4.dp))
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Both tags are identical, so repeat builds them, and the Row's 6 dp spacing falls
            // only between them, giving 106 dp of total width.
            repeat(2) {
                Box(
                    Modifier
                        .width(50.dp)
                        .height(22.dp)
                        .background(color.copy(alpha = alpha.value * 0.6f), RoundedCornerShape(6.dp))
                )
            }
        }
    }
}

// Placeholder list entry: a rounded icon square followed by two text lines.
@Composable
fun ColumnScope.CardContent(
    color: Color,
    alpha: State<Float>,
) {
    // The 20 dp padding on each side plus 34 dp of content gives every row a height of 74 dp,
    // since the icon and the two text lines (16 + 6 + 12) are both 34 dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip shapes the square before background paints it, so the fill takes the 10 dp corners;
        // the other blocks get the same effect by passing the shape to background.
        Box(
            Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color.copy(alpha = alpha.value * 0.6f))
        )
        Spacer(Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The title line reads the alpha unscaled, which makes it the most opaque block in
            // this row.
            Box(
                Modifier
                    .width(120.dp)
                    .height(16.dp)
                    .background(color.copy(alpha = alpha.value), RoundedCornerShape(4.dp))
            )
            Box(
                Modifier
                    .width(90.dp)
                    .height(12.dp)
                    .background(color.copy(alpha = alpha.value * 0.7f), RoundedCornerShape(4.dp))
            )
        }
    }
}
