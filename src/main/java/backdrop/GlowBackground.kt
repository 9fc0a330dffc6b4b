package backdrop

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Fills with background, then lays each glow color over it as a radial fade from alternating
 * corners: the first from the top start, the second from the bottom end, and so on.
 */
@Composable
fun GlowBackground(modifier: Modifier, background: Color, glowColors: List<Color>) {
    Canvas(modifier) {
        drawRect(background)
        glowColors.forEachIndexed { index, color ->
            val center = if (index % 2 == 0) Offset.Zero else Offset(size.width, size.height)
            drawRect(Brush.radialGradient(listOf(color, Color.Transparent), center, size.maxDimension))
        }
    }
}
