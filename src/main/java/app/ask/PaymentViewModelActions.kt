package app.ask

import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.i18n.I18n
import app.network.AttachmentUpload
import app.network.BackendApi
import app.network.TicketType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/*
 * The answer screen's actions on PaymentViewModel (AnswerSettingsContent calls them), kept in
 * Kotlin for their suspend calls and state copies.
 */

/** The answer text as typed. */
fun PaymentViewModel.onDraftChanged(text: String) = mutableState.update { it.copy(draftText = text) }

/** Saves the free-for-chat preference; the switch follows it through the saved preferences. */
fun PaymentViewModel.onFreeForChatChanged(freeForChat: Boolean) {
    mutableState.update { it.copy(isSubmittingFreeForChat = true) }
    viewModelScope.launch {
        try {
            BackendApi.syncPreferences(null, null, null, null, null, null, freeForChat)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mutableState.update { it.copy(errorMessage = e.message) }
        } finally {
            mutableState.update { it.copy(isSubmittingFreeForChat = false) }
        }
    }
}

/** Closes the blocked-content banner so the answer can be edited; the local error goes too. */
fun PaymentViewModel.dismissContentBlock(errorOverride: MutableState<String?>) {
    errorOverride.value = null
    mutableState.update { it.copy(isContentBlocked = false, blockedMessage = null) }
}

/** Files a support ticket that asks for the blocked answer to be reviewed. */
fun PaymentViewModel.appealContentBlock(scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    val state = mutableState.value
    if (state.isSubmittingTicket) return
    mutableState.update { it.copy(isSubmittingTicket = true) }
    scope.launch {
        val message = try {
            BackendApi.submitTicket(TicketType.ReportContent, "Content block appeal", state.draftText, state.question?.id)
            I18n.lookup("questions/answer", "appeal_sent", "Appeal sent")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: I18n.lookup("questions/answer", "appeal_failed", "Couldn't send the appeal")
        } finally {
            mutableState.update { it.copy(isSubmittingTicket = false) }
        }
        snackbarHostState.showSnackbar(message)
    }
}

/** Sends the answer with the picked [images]; once saved the screen goes back. */
fun PaymentViewModel.submitAnswer(images: SnapshotStateList<Uri>, navController: NavHostController) {
    val state = mutableState.value
    val question = state.question ?: return
    mutableState.update { it.copy(isSubmitting = true, errorMessage = null) }
    viewModelScope.launch {
        try {
            val context = navController.context
            val files = images.mapNotNull { uri ->
                QuestionComposables.readBytes(context, uri)?.let {
                    AttachmentUpload(QuestionComposables.queryDisplayName(context, uri), context.contentResolver.getType(uri), it)
                }
            }
            BackendApi.submitAnswer(question.id, state.draftText, state.selectedTagSlugs.toList(), ArrayList(files))
            images.clear()
            mutableState.update { it.copy(isSubmitting = false, draftText = "", savedAt = System.currentTimeMillis()) }
            navController.popBackStack()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mutableState.update { it.copy(isSubmitting = false, errorMessage = e.message ?: "Failed to submit answer") }
        }
    }
}
