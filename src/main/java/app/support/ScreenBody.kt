/*
 * Renders the support screen from state owned by the caller. Fields, attachments, the chosen type
 * and the submit flags arrive as MutableState or a SnapshotStateList, so edits made here are
 * visible to the caller. While ticketResult holds an id, a confirmation replaces the form.
 * Otherwise the form writes into the passed states, and submit launches submitTicket in scope with
 * them. drawAttachmentPreview renders the inside of one attachment tile.
 */
package app.support

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.auth.otp.ReportFormAction
import app.network.TicketType
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The help & support form under drawNavigationContent's top bar: the ticket type tiles (each sets
 * the type and its subject through ReportFormAction), title and description, the related question
 * picker, photo/video attachments and the submit button; once the ticket is filed, its id and a
 * button back.
 */
@Composable
internal fun ScreenBody(
    ticketResult: MutableState<String?>,
    navController: NavController,
    scope: CoroutineScope,
    context: Context,
    subject: MutableState<String?>,
    description: MutableState<String>,
    sheetOpen: MutableState<Boolean>,
    relatedSession: MutableState<String?>,
    email: MutableState<String>,
    photoLauncher: ManagedActivityResultLauncher<String, Uri?>,
    videoLauncher: ManagedActivityResultLauncher<String, Uri?>,
    attachments: SnapshotStateList<SupportAttachment>,
    ticketType: MutableState<TicketType?>,
    isSubmitting: MutableState<Boolean>,
) {
    // Local to this composable and passed to submitTicket, so an error message lasts only while
    // ScreenBody stays in composition.
    val submitError = remember { mutableStateOf<String?>(null) }
    val ticketId = ticketResult.value
    // A non-null id shows the confirmation, and the early return skips the form. Its button pops
    // this screen rather than clearing ticketResult.
    if (ticketId != null) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            Text("Ticket submitted \u2014 our team will review")
            Text(ticketId, style = MaterialTheme.typography.labelMedium)
            Button(onClick = { navController.popBackStack() }) { lambdaThree() }
        }
        return
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A tile counts as selected when ticketType equals its type. weight(1f) gives the three
        // tiles equal widths within the row.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            drawSelectableIcon("Report User/Content", Icons.Filled.Flag, ticketType.value == TicketType.ReportUser,
                { ReportFormAction(ticketType, subject, 2).invoke() }, Modifier.weight(1f))
            drawSelectableIcon("Bug Report", Icons.Filled.BugReport, ticketType.value == TicketType.BugReport,
                { ReportFormAction(ticketType, subject, 3).invoke() }, Modifier.weight(1f))
            drawSelectableIcon("Feature Request", Icons.Filled.Lightbulb, ticketType.value == TicketType.FeatureRequest,
                { ReportFormAction(ticketType, subject, 4).invoke() }, Modifier.weight(1f))
        }
        // A null subject is shown as an empty field, and the first edit makes it non-null.
        OutlinedTextField(subject.value ?: "", { subject.value = it }, Modifier.fillMaxWidth(), label = { lambdaFour() })
        OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), label = { lambdaFive() }, minLines = 4)
        // This only opens the sheet. The label reflects whether relatedSession is null, without
        // checking which session it holds.
        OutlinedButton(onClick = { sheetOpen.value = true }, modifier = Modifier.fillMaxWidth()) {
            Text(if (relatedSession.value == null) "Select related QA Session" else "Session Selected \u2705")
        }
        // The two picker buttons come first, then one tile per attachment keyed by id so each tile
        // keeps its state across removals. Removing deletes every entry that shares that id.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            item { MediaOptionItem(photoLauncher, 0)(this) }
            item { MediaOptionItem(videoLauncher, 1)(this) }
            items(attachments, key = { it.id }) { attachment ->
                drawFooterRow(attachment) { attachments.removeAll { it.id == attachment.id } }
            }
        }
        // Shown only when a submit attempt has left a message in submitError.
        submitError.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        Button(
            onClick = {
                scope.launch {
                    // description and email are passed as new states holding the current strings,
                    // so submitTicket gets the text as of the tap and its writes to those two do
                    // not reach the caller's fields. The other states are passed through as they
                    // are.
                    submitTicket(
                        attachments, context, isSubmitting, submitError, ticketType, subject,
                        mutableStateOf<String?>(description.value), mutableStateOf<String?>(email.value), ticketResult,
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSubmitting.value,
        ) {
            // While a submit is running, the button is disabled and a spinner tinted onPrimary
            // replaces the label, so it stays visible against the button colour.
            if (isSubmitting.value) {
                CircularProgressIndicator(Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
            } else {
                Text("Submit Ticket")
            }
        }
    }
}

/** An attachment's tile content: a picture fills it, a video shows a 32dp camera icon. */
@Composable
internal fun drawAttachmentPreview(attachment: SupportAttachment) {
    // Any type other than "image" gets the camera icon, not only videos. Pictures use Crop, so
    // they fill the tile and their edges may be cut off.
    if (attachment.type == "image") {
        AsyncImage(attachment.uri, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    } else {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.PhotoCamera, contentDescription = null, modifier = Modifier.size(32.dp))
        }
    }
}
