/*
 * Describes one attachment of a question as sent over JSON, with snake_case size and type fields.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionAttachmentDto(
    val id: String,
    val url: String,
    @SerialName("mime_type") val mimeType: String,
    @SerialName("size_bytes") val sizeBytes: Long
)
