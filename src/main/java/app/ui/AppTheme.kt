package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.info.ElevationInfo
import app.info.GetInfoCorners
import app.info.SpacingInfo
import app.info.TextStyleDefaults

/** The app theme's spacing in Dp, read from the spacing it provides (TextStyleDefaults.largeStyle). */
class Spacing(info: SpacingInfo) {
    val small: Dp = info.small.dp
    val medium: Dp = info.medium.dp
    val large: Dp = info.large.dp
}

/** Elevations of cards and buttons, from the app theme's ElevationInfo: cards small, buttons none. */
class Elevations(info: ElevationInfo) {
    val card: Dp = info.small.dp
    val button: Dp = info.none.dp
}

object LocalSpacing {
    val current: Spacing
        @Composable @ReadOnlyComposable get() = Spacing(TextStyleDefaults.largeStyle.current)
}

object LocalElevations {
    val current: Elevations
        @Composable @ReadOnlyComposable get() = Elevations(TextStyleDefaults.smallStyle.current)
}

object LocalAppShapes {
    val current: GetInfoCorners
        @Composable @ReadOnlyComposable get() = TextStyleDefaults.mediumStyle.current
}

object AppTheme {
    val spacing: Spacing
        @Composable @ReadOnlyComposable get() = LocalSpacing.current
    val shapes: GetInfoCorners
        @Composable @ReadOnlyComposable get() = LocalAppShapes.current
}
