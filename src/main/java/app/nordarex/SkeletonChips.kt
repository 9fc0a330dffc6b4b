package app.nordarex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The skeleton chip row OnboardingComponents.SkeletonPlaceholder puts in each placeholder group:
 * chip-shaped boxes in color, whose opacity reads the shimmer's alpha while drawing.
 */
fun ScreenLambda(color: Color, alpha: State<Float>): @Composable FlowRowScope.() -> Unit = {
    for (width in intArrayOf(72, 96, 64, 84)) {
        Box(
            Modifier.size(width.dp, 32.dp).drawBehind {
                drawRoundRect(color.copy(alpha = alpha.value), cornerRadius = CornerRadius(16.dp.toPx()))
            }
        )
    }
}
