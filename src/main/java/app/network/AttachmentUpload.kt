package app.network

/**
 * One file to upload: its name, an optional MIME type and optional raw bytes.
 */
data class AttachmentUpload(
    val filename: String,
    val mimeType: String?,
    val bytes: ByteArray?
)
