package app.onboarding

import androidx.compose.ui.graphics.Color

/**
 * The waitlist screen's colours, PhoneLoginScreen's glow colours under the names WaitlistContent
 * reads: the teal accent of the glow and the button, light and muted text on the dark scaffold, and
 * the dark scaffold colour for text on the accent.
 */
object ColorDefaults {
    val accent get() = Color(PhoneLoginScreen.glowColorSecondary.toULong())
    val primary get() = Color(PhoneLoginScreen.glowColorTertiary.toULong())
    val secondary get() = Color(PhoneLoginScreen.glowColorAccent.toULong())
    val onAccent get() = Color(PhoneLoginScreen.glowColorPrimary.toULong())
}
