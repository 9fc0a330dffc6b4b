/*
 * Draws the ask screen: a top bar with a back button, and a scrolling form that gets every value
 * it shows as a parameter and reports each edit through a callback, so the caller keeps the form's
 * state. Only the GPS chip's state lives here; an effect forwards any fix it produces to
 * onLocationSelected, the same callback the place search uses. The answerer-count picker edits a
 * local copy of the count that is seeded again whenever the caller's count changes. The post
 * button's enabled flag and its spinner come straight from canSubmit and isSubmitting.
 */
package app.ask

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.location.ui.LocationPicker
import app.location.ui.MapLocation
import com.google.firebase.analytics.FirebaseAnalytics

/** The ask screen's top bar: its title and the way back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AskQuestionTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Ask a question") },
        navigationIcon = { TextButton(onClick = onBack) { Text("Back") } },
    )
}

/**
 * The ask screen's form, drawn from the state that [AttachmentScreen] holds: the question, its
 * files, the place and radius, the answerers to notify, the credits switch and the post button.
 */
@Composable
fun AskQuestionForm(
    contentPadding: PaddingValues,
    balance: Long,
    hasFunds: Boolean,
    canSubmit: Boolean,
    isSubmitting: Boolean,
    questionText: String,
    onQuestionTextChange: (String) -> Unit,
    focusRequester: FocusRequester,
    attachments: SnapshotStateList<LocalAttachment>,
    attachmentError: String?,
    onPickFile: () -> Unit,
    onOpenCamera: () -> Unit,
    requiresLocation: Boolean,
    locationSelection: LocationState,
    selectedLocation: MapLocation,
    locationConfirmed: Boolean,
    showLocationPicker: Boolean,
    onShowLocationPickerChange: (Boolean) -> Unit,
    onLocationSelected: (MapLocation) -> Unit,
    radiusM: Float,
    minRadiusM: Float,
    maxRadiusM: Float,
    onRadiusChange: (Float) -> Unit,
    useCredits: Boolean,
    onUseCreditsChange: (Boolean) -> Unit,
    answererCount: Int,
    minAnswerers: Int,
    maxAnswerers: Int,
    onAnswererCountChange: (Int) -> Unit,
    showCountPicker: Boolean,
    onShowCountPickerChange: (Boolean) -> Unit,
    showTips: Boolean,
    onShowTipsChange: (Boolean) -> Unit,
    showSubmitted: Boolean,
    snackbarHostState: SnackbarHostState,
    tags: Set<String>,
    submitError: String?,
    onSubmit: () -> Unit,
) {
    // Used both to get the analytics instance and as the context that the current-location chip
    // works with.
    val context = LocalContext.current
    // This scope is tied to the composition, so work started by the chip ends when the form leaves
    // the screen.
    val scope = rememberCoroutineScope()
    // The GPS chip writes its fix into these (LocationChipAction -> LastLocationJob); a fix is
    // taken as the picked place.
    val gpsLocation = remember { mutableStateOf<MapLocation?>(null) }
    val gpsConfirmed = remember { mutableStateOf(false) }
    // Starts at the empty placeholder until the chip writes a state.
    val gpsState = remember { mutableStateOf<LocationState>(EmptyPlaceholder.INSTANCE_HOLDER) }
    // The grant result is not handled here; the launcher is handed to the chip action, which
    // starts the request.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // The effect is keyed on the fix itself, so it runs again only when a different value arrives.
    // The initial null forwards nothing.
    LaunchedEffect(gpsLocation.value) {
        gpsLocation.value?.let(onLocationSelected)
    }
    // The effect shows the snackbar when showSubmitted becomes true. A later change of the flag
    // cancels the pending snackbar wait.
    LaunchedEffect(showSubmitted) {
        if (showSubmitted) snackbarHostState.showSnackbar("Question posted")
    }
    // The content padding is applied before the scroll, so the scaffold's insets stay fixed. The
    // 20 dp padding is applied after it, so that padding scrolls with the content.
    Column(
        modifier = Modifier.fillMaxSize().padding(contentPadding).verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The Long division truncates. A balance of 12345 shows as INR 123, and anything under 100
        // shows as INR 0.
        Text("Balance: INR ${balance / 100}", style = MaterialTheme.typography.bodyMedium)
        if (!hasFunds) {
            // This is only a notice; whether posting is allowed is decided by the caller through
            // canSubmit.
            Text("A balance of INR 1 is needed to post.", color = MaterialTheme.colorScheme.error)
        }
        OutlinedTextField(
            value = questionText,
            onValueChange = onQuestionTextChange,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { Text("Your question") },
            minLines = 3,
        )
        if (tags.isNotEmpty()) {
            // Tags are shown with a '#' in front. submit strips everything up to the first '#'
            // before sending them.
            Text(tags.joinToString(" ") { "#$it" }, color = MaterialTheme.colorScheme.primary)
        }
        attachments.forEach { attachment ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(attachment.sourceLabel, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                // Each row hands the shared list and its own attachment to RemoveAction, so the
                // removal acts on the caller's list.
                TextButton(onClick = RemoveAction(attachments, attachment, 0)) { Text("Remove") }
            }
        }
        if (attachmentError != null) {
            Text(attachmentError, color = MaterialTheme.colorScheme.error)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AssistChip(onClick = onPickFile, label = { Text("Attach file") })
            AssistChip(onClick = onOpenCamera, label = { Text("Take photo") })
        }
        // A SelectedLocation state's own label wins. Every other location state falls back to the
        // label of selectedLocation.
        val place = (locationSelection as? SelectedLocation)?.location?.label ?: selectedLocation.label
        // An unconfirmed place, or one with a blank label, reads as "No location chosen".
        Text(if (locationConfirmed && place.isNotBlank()) place else "No location chosen")
        // This is a warning only; the button is still governed by canSubmit.
        if (requiresLocation && !locationConfirmed) {
            Text("Confirm a location to post.", color = MaterialTheme.colorScheme.error)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A new LocationChipAction is built on each tap around the remembered GPS states and
            // run at once.
            AssistChip(
                onClick = {
                    LocationChipAction(
                        FirebaseAnalytics.getInstance(context), context, scope, permissionLauncher, gpsState, gpsLocation,
                        gpsConfirmed, 0,
                    ).invoke()
                },
                label = { Text("Current location") },
            )
            AssistChip(onClick = { onShowLocationPickerChange(!showLocationPicker) }, label = { Text("Search location") })
        }
        if (showLocationPicker) {
            // Picking a place reports it and then closes the picker, in that order.
            LocationPicker(selectedLocation, 14f, { location ->
                onLocationSelected(location)
                onShowLocationPickerChange(false)
            }, Modifier.fillMaxWidth())
        }
        // The radius is held in metres and shown in km with one decimal, so 2500f reads "2.5 km".
        Text("Radius: ${"%.1f".format(radiusM / 1000f)} km")
        Slider(value = radiusM, onValueChange = onRadiusChange, valueRange = minRadiusM..maxRadiusM)
        TextButton(onClick = { onShowCountPickerChange(!showCountPicker) }) {
            Text("Notify $answererCount people")
        }
        if (showCountPicker) {
            // The count is keyed on answererCount, so a new count from the caller resets the
            // picker's local value.
            val countState = remember(answererCount) { mutableIntStateOf(answererCount) }
            // The content is invoked with this ColumnScope, so the picker lays out inside the
            // form's column.
            GlassCardContent(countState, minAnswerers, maxAnswerers) { onAnswererCountChange(it) }.invoke(this)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Use credits", modifier = Modifier.weight(1f))
            Switch(checked = useCredits, onCheckedChange = onUseCreditsChange)
        }
        if (submitError != null) {
            Text(submitError, color = MaterialTheme.colorScheme.error)
        }
        // While isSubmitting is true the spinner replaces the label, but the button stays
        // clickable unless canSubmit is false.
        Button(onClick = onSubmit, enabled = canSubmit, modifier = Modifier.fillMaxWidth()) {
            if (isSubmitting) CircularProgressIndicator(modifier = Modifier.size(20.dp)) else Text("Post question")
        }
    }
}
