package app.info

import androidx.compose.runtime.Composable

/** The spacing the app theme provides. */
@Composable
fun spacing(): SpacingInfo = TextStyleDefaults.largeStyle.current
