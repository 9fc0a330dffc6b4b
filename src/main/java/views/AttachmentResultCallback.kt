package views

import android.net.Uri
import app.support.SupportAttachment

/**
 * Takes the picker's result into the support form's attachments: kind 2 a photo ("image"), any
 * other kind a video. A cancelled pick (null) adds nothing.
 */
class AttachmentResultCallback(val attachments: MutableList<SupportAttachment>, val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            attachments.add(SupportAttachment(System.currentTimeMillis().toString(), uri.toString(), if (kind == 2) "image" else "video"))
        }
    }
}
