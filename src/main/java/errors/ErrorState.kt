package errors

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The connection-error screen's state, handed to its retry button's content. */
class ErrorState

/** Label of the connection-error screen's retry button: a spinner while a retry runs. */
@Composable
fun RetryButtonContent(state: ErrorState, isRetrying: MutableState<Boolean>) {
    if (isRetrying.value) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
    } else {
        Text("Retry")
    }
}
