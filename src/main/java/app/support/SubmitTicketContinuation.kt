/*
 * Uploads each selected attachment, then submits a support ticket with the upload keys as
 * metadata. Progress, errors and the new ticket id are reported back through the Compose state
 * holders passed in. isSubmitting is raised before any work and cleared in the finally block, so
 * it resets whether the submission succeeds or throws.
 */
package app.support

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.network.BackendApi
import app.network.TicketType

internal suspend fun submitTicket(
    selectedAttachments: MutableList<SupportAttachment>,
    context: Context,
    isSubmitting: MutableState<Boolean>,
    submitError: MutableState<String?>,
    quickTicketType: MutableState<TicketType?>,
    quickSubject: MutableState<String?>,
    quickDescription: MutableState<String?>,
    quickEmail: MutableState<String?>,
    ticketResult: MutableState<String?>,
) {
    isSubmitting.value = true
    submitError.value = null
    try {
        val attachmentKeys = mutableListOf<String>()
        for (att in selectedAttachments) {
            try {
                val inputStream = context.contentResolver.openInputStream(Uri.parse(att.uri))
                // A null stream skips this attachment, so it is neither uploaded nor counted.
                val bytes = inputStream?.use { it.readBytes() } ?: continue
                // When the resolver reports no type, any type other than "image" is sent as video.
                val mime = context.contentResolver.getType(Uri.parse(att.uri))
                    ?: if (att.type == "image") "image/png" else "video/mp4"
                val key = BackendApi.uploadAttachment("upload", bytes, mime)
                attachmentKeys.add(key)
            } catch (ex: Exception) {
                // One failed upload is only logged, so the remaining uploads and the ticket itself
                // still go ahead.
                android.util.Log.w("HelpSupportScreen", "attachment upload failed: ${ex.message}")
            }
        }
        val attachmentMeta = mutableMapOf<String, String>()
        // Keys are numbered in order of successful upload. With three attachments where the second
        // fails, the keys are attachment_0_key and attachment_1_key.
        attachmentKeys.forEachIndexed { idx, k -> attachmentMeta["attachment_${idx}_key"] = k }
        if (selectedAttachments.isNotEmpty()) {
            // The count is the number of successful uploads. It can be "0" when every upload
            // failed, and the map is then not empty.
            attachmentMeta["attachment_count"] = attachmentKeys.size.toString()
        }

        // An unset quickTicketType throws here, and the catch below reports that failure through
        // submitError.
        val result = BackendApi.submitTicket(
            type = quickTicketType.value!!,
            subject = quickSubject.value ?: "",
            description = quickDescription.value ?: "",
            metadata = attachmentMeta.ifEmpty { null },
        )
        ticketResult.value = result.id
    } catch (ex: Exception) {
        submitError.value = ex.message ?: "Failed to submit ticket"
    } finally {
        isSubmitting.value = false
    }
}
