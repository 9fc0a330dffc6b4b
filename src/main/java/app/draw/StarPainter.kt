package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import t1.u_2

class StarPainter(
    private val color: Long,
    private val scale: Float,
    private val rotation: Float,
    private val secondaryColor: Long
) : (DrawScope) -> Unit {

    override operator fun invoke(canvas: DrawScope) {
        // Unpacks the float held in the high 32 bits of canvas.size.packedValue; half of it is the centre x.
        val cx = Float.fromBits((canvas.size.packedValue shr 32).toInt()) / 2f

        // The low 32 bits hold the other float; half of it is the centre y.
        val cy = Float.fromBits((canvas.size.packedValue and 4294967295L).toInt()) / 2f
        val r = canvas.size.minDimension / 2.6f // Star Radius

        val coreRadius = (canvas.size.minDimension / 12f)

        // Halo and core at the centre; offsets pack x into the high and y into the low 32 bits
        canvas.drawCircle(
            Color(u_2.c(0.25f * scale, color).toULong()),
            (coreRadius * 2.4f) * scale,
            Offset((cx.toRawBits().toLong() shl 32) or (cy.toRawBits().toLong() and 4294967295L))
        )
        canvas.drawCircle(Color(color.toULong()), coreRadius * scale, Offset((cx.toRawBits().toLong() shl 32) or (cy.toRawBits().toLong() and 4294967295L)))

        for (i in 0 until 5) {
            // Five points spaced 72 degrees apart, all turned by rotation degrees.
            val angle = Math.toRadians(((i * 72f) + rotation).toDouble())

            val px = cx + (kotlin.math.cos(angle).toFloat() * r)
            val py = cy + (kotlin.math.sin(angle).toFloat() * r)

            // Dynamic color interpolation between primary and secondary
            val colorBlend = i.toFloat() / 5f
            val blendedColor = Color(
                u_2.i(color) + (u_2.i(secondaryColor) - u_2.i(color)) * colorBlend,
                u_2.h(color) + (u_2.h(secondaryColor) - u_2.h(color)) * colorBlend,
                u_2.f(color) + (u_2.f(secondaryColor) - u_2.f(color)) * colorBlend,
                1.0f,
                ColorSpaces.Srgb
            ).value.toLong()
            // With fade from 1.0 to 0.2, alpha goes 1.0 to 0.52 and radius goes coreRadius to 0.68
            // times coreRadius.
            val fade = 1.0f - colorBlend

            // Star points fade and shrink as the blend moves towards the secondary color
            canvas.drawCircle(
                Color(u_2.c(fade * 0.6f + 0.4f, blendedColor).toULong()),
                (fade * 0.4f + 0.6f) * coreRadius,
                Offset((px.toRawBits().toLong() shl 32) or (py.toRawBits().toLong() and 4294967295L))
            )
        }
    }

}
