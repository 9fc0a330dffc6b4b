/*
 * Draws an animated radar-style icon into a DrawScope. It fills a stepped polygon along the bottom
 * edge, then draws translucent rings around the centre, a 45-degree wedge whose start angle is
 * read from animatedValue, and a solid dot in the middle. The class is a function of DrawScope, so
 * an instance can be passed wherever a draw lambda is expected. Because the State is read inside
 * invoke, Compose treats it as a draw-phase read, and a change in the angle only redraws the icon.
 */
package app.answer.tiers

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class CanvasIconDraw(
    private val backgroundColor: Color,
    private val accentColor: Color,
    private val animatedValue: State<Float>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height

        val center = Offset(w / 2f, h / 2f)

        val bgColor = this.backgroundColor
        val aColor = this.accentColor

        // Background shape
        val path = Path().apply {
            // The outline starts at the bottom-left corner and steps up and down across the width,
            // then returns along the bottom edge. Y values are measured from the top, so on a 100
            // px tall canvas h * 0.65f lies 65 px down, which makes it the highest step.
            moveTo(0f, h)
            lineTo(w * 0.1f, h)
            lineTo(w * 0.1f, h * 0.85f)
            lineTo(w * 0.2f, h * 0.85f)
            lineTo(w * 0.2f, h * 0.7f)
            lineTo(w * 0.35f, h * 0.7f)
            lineTo(w * 0.35f, h * 0.9f)
            lineTo(w * 0.45f, h * 0.9f)
            lineTo(w * 0.45f, h * 0.75f)
            lineTo(w * 0.55f, h * 0.75f)
            lineTo(w * 0.55f, h * 0.8f)
            lineTo(w * 0.7f, h * 0.8f)
            lineTo(w * 0.7f, h * 0.65f)
            lineTo(w * 0.85f, h * 0.65f)
            lineTo(w * 0.85f, h * 0.85f)
            lineTo(w, h * 0.85f)
            lineTo(w, h)
            close()
        }
        drawScope.drawPath(path = path, color = bgColor)

        // Pulse circle
        val pulseRadius = drawScope.size.minDimension * 0.4f
        // The radius is 40 percent of the shorter side. For example, a 200 x 100 canvas gives 40
        // px. That radius is used for the faint filled disc, the outer ring and the sweep's
        // bounds.
        drawScope.drawCircle(
            color = aColor.copy(alpha = 0.1f),
            radius = pulseRadius,
            center = center
        )
        // The inner ring sits at 0.6 of the pulse radius, so 24 px in the example above.
        drawScope.drawCircle(
            color = aColor.copy(alpha = 0.2f),
            radius = pulseRadius * 0.6f,
            center = center,
            style = Stroke(width = with(drawScope) { 1.dp.toPx() })
        )
        // This outline traces the edge of the filled disc, and the sweep wedge fits inside the
        // same square.
        drawScope.drawCircle(
            color = aColor.copy(alpha = 0.3f),
            radius = pulseRadius,
            center = center,
            style = Stroke(width = with(drawScope) { 1.dp.toPx() })
        )

        // Radar sweep
        drawScope.drawArc(
            color = aColor.copy(alpha = 0.4f),
            startAngle = animatedValue.value,
            sweepAngle = 45f,
            useCenter = true,
            topLeft = Offset(center.x - pulseRadius, center.y - pulseRadius),
            size = Size(pulseRadius * 2, pulseRadius * 2)
        )

        // Main dot
        drawScope.drawCircle(
            color = aColor,
            radius = with(drawScope) { 4.dp.toPx() },
            center = Offset(center.x, center.y)
        )
    }
}
