/*
 * Serializable media limits: byte caps for files and videos, an attachment count and allowed MIME
 * types.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.config.MobileMediaConfig")
data class MobileMediaConfig(
    val maxFileSizeBytes: Long,
    val maxVideoSizeBytes: Long,
    val maxAttachments: Int,
    val allowedMimeTypes: List<String>
)
