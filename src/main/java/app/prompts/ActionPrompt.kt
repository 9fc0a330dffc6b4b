package app.prompts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The post area's prompt over a flagged question (WaitlistContent variant 1): edit the question
 * ([onEdit]) or, while [reportVisible], report the flag as wrong ([onReport]).
 */
@Composable
fun ActionPrompt(onEdit: () -> Unit, onReport: () -> Unit, reportVisible: Boolean, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onEdit) { Text("Edit") }
        if (reportVisible) TextButton(onClick = onReport) { Text("Report") }
    }
}
