package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A screen's backdrop: the background colour with the colours laid over it as a top-to-bottom gradient. */
@Composable
fun GradientBackground(modifier: Modifier, background: Color, colors: List<Color>) {
    Box(modifier.background(background).background(Brush.verticalGradient(colors)))
}
