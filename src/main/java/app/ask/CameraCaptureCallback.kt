/*
 * Receives the bitmap from a camera capture and files it as an attachment, choosing the route by
 * sourceLabelQuestion. A null bitmap is ignored on both routes.
 */
package app.ask

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.ByteArrayOutputStream

class CameraCaptureCallback(
    val onQuestionImageChange: SnapshotStateList<Any>,
    val onAnswerImagesChange: MutableState<Any?>,
    val sourceLabelQuestion: Int,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // Mode 0 compresses the frame to JPEG at quality 90 and passes the bytes with the bitmap
        // to addAttachment. Any other value skips encoding.
        when (sourceLabelQuestion) {
            0 -> {
                bitmap?.let {
                    val output = ByteArrayOutputStream()
                    it.compress(Bitmap.CompressFormat.JPEG, 90, output)
                    val bytes = output.toByteArray()
                    addAttachment(
                        onQuestionImageChange,
                        onAnswerImagesChange,
                        "Camera capture",
                        "image/jpeg",
                        bytes,
                        it
                    )
                }
            }
            else -> {
                if (bitmap != null) {
                    // This route first clears onAnswerImagesChange. It then appends the raw bitmap
                    // with an id built from "camera-" and the current time in milliseconds.
                    onAnswerImagesChange.value = null
                    onQuestionImageChange.add(
                        ItemHolder(
                            "camera-${System.currentTimeMillis()}",
                            "Camera capture",
                            bitmap,
                        )
                    )
                }
            }
        }
    }
}
