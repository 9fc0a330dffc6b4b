package app.paywall

import androidx.compose.ui.graphics.Color

/** Colours of the subscription status card; the plan screen picks one set by billing period and plan. */
data class PlanCardColors(
    val containerColor: Color,
    val borderColor: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
    val iconBackground: Color,
    val iconBorder: Color,
    val iconTint: Color,
    val contentColor: Color,
)
