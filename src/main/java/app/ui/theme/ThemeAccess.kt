package app.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.vector.ImageVector
import app.info.GetInfoCorners
import app.ui.LocalAppShapes
import app.ui.LocalSpacing
import app.ui.Spacing

/** The app theme's spacing in Dp. */
@Composable
@ReadOnlyComposable
fun appSpacing(): Spacing = LocalSpacing.current

/** The app theme's corner shapes. */
@Composable
@ReadOnlyComposable
fun appShapes(): GetInfoCorners = LocalAppShapes.current

/** Icon beside a question card's meta line (when it was asked). */
fun metaIcon(): ImageVector = Icons.Filled.Schedule
