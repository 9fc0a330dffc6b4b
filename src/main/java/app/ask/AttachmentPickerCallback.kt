/*
 * Routes one picker result into the shared attachments list, with pickerKind choosing the action.
 * Kind 0 removes entries matching an id. Kinds 1 and 2 add an image, and any other kind adds a
 * video. A null Uri adds nothing, and every kind returns Unit.
 */
package app.ask

import android.net.Uri
import app.dispatch.ActionInvoker
import app.snapshot.SnapshotList
import app.support.SupportAttachment

class AttachmentPickerCallback(val attachments: SnapshotList<Any>, val pickerKind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (pickerKind) {
            0 -> {
                val id = p1 as String
                // p1 must be a String here or the cast throws; the id is wrapped in an
                // ActionInvoker with selector 11, which serves as the removeAll argument.
                attachments.removeAll(ActionInvoker(id, 11))
                return Unit
            }
            // The id is "gallery-" plus the current millis, so two picks within the same
            // millisecond get equal ids.
            1 -> {
                (p1 as Uri?)?.let { uriGallery: Uri ->
                    return@let attachments.add(PendingAttachment("gallery-${System.currentTimeMillis()}", "Gallery image", uriGallery))
                }
                return Unit
            }
            // Photos use the bare millis string as id, the Uri text as location and "image" as
            // kind.
            2 -> {
                (p1 as Uri?)?.let { uriPhoto: Uri ->
                    return@let attachments.add(SupportAttachment(System.currentTimeMillis().toString(), uriPhoto.toString(), "image"))
                }
                return Unit
            }
            else -> {
                (p1 as Uri?)?.let { uriVideo: Uri ->
                    return@let attachments.add(SupportAttachment(System.currentTimeMillis().toString(), uriVideo.toString(), "video"))
                }
                return Unit
            }
        }
    }
}
