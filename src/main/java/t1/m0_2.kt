package t1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A radial gradient through [colors] from the centre out (the R8 name WaitlistContent's logo glow calls). */
fun m0_2(colors: List<Color>): Brush = Brush.radialGradient(colors)
