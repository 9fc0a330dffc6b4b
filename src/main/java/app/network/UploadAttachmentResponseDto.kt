/*
 * Holds one required key string, serialized by the plugin-generated serializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class UploadAttachmentResponseDto(
    val key: String,
)
