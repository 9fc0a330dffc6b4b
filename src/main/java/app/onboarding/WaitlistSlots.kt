package app.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The waitlist's phone field slots: the field holds the ten digits only, after the fixed +91 that
 * the join puts before them.
 */
object WaitlistSlots {
    val placeholder: @Composable () -> Unit = { Text("10-digit mobile number") }
    val prefix: @Composable () -> Unit = { Text("+91 ") }
}
