package app.feed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable

/** A modal bottom sheet that hands its dismissal to onDismiss (sms.ScreenLambda kind 4, AskFlowContent). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheetHost(onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {}
}
