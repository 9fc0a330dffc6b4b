package app.rewards

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class CutCornerShape(val radius: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cornerSize = with(density) { radius.dp.toPx() }
        val path = Path()

        // Slanted bottom edge: the right side stops short by the cut size
        path.moveTo(0f, 0f)
        // Width 100, height 50 and cornerSize 10 end the right side at (100, 40).
        path.lineTo(size.width, 0f)
        path.lineTo(size.width, size.height - cornerSize)
        path.lineTo(0f, size.height)
        path.close()

        return Outline.Generic(path)
    }
}
