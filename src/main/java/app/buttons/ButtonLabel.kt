package app.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.onboarding.Status

/**
 * The waitlist button's label (kind 1, app/dispatch/ComposeContent's case 1, which stays out of the
 * build with its other slots): "Joining..." while the join runs.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ButtonLabel(state: State<*>, kind: Int): @Composable RowScope.() -> Unit = {
    Text(
        text = if (state.value == Status.Loading) "Joining..." else "Join the waitlist",
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
