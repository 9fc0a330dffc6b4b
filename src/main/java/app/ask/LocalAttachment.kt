/*
 * Holds one attachment's bytes, MIME type, size, optional bitmap and upload state.
 */
package app.ask

import android.graphics.Bitmap

data class LocalAttachment(
    val id: String,
    val sourceLabel: String,
    val bitmap: Bitmap?,
    val mimeType: String,
    val sizeBytes: Long,
    val bytes: ByteArray,
    val uploadState: UploadState,
)
