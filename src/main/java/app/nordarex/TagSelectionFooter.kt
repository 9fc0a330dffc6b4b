package app.nordarex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import onboarding.TagSelectionUiState
import onboarding.TagSelectionViewModel

/**
 * The tag picker's bottom surface content (ScreenLambda variant 3, whose file is not in the build
 * yet): the continue button, disabled while the tags load or the selection is being saved, and
 * the count of selected skills once there is one. The button saves the selection and then runs
 * onConfirm.
 */
fun TagSelectionFooter(
    viewModel: TagSelectionViewModel,
    onConfirm: () -> Unit,
    onContinue: (() -> Unit)?,
    uiState: State<TagSelectionUiState>,
): @Composable () -> Unit = {
    Column(Modifier.padding(24.dp).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        val enabled = !uiState.value.isSubmitting && !uiState.value.isLoading
        Button(
            onClick = { viewModel.submit(onConfirm) },
            modifier = Modifier.fillMaxWidth().height(56.dp),
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
        ) {
            if (uiState.value.isSubmitting) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Continue")
            }
        }
        if (uiState.value.selectedTagSlugs.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            Text(
                "${uiState.value.selectedTagSlugs.size} skills selected",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
