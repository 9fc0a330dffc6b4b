package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both size limits are counted in bytes.
 */
@Serializable
@SerialName("org.example.get_info.config.MobileMediaConfig")
data class MobileMediaConfig(
    val maxFileSizeBytes: Long,
    val maxVideoSizeBytes: Long,
    val maxAttachments: Int,
    val allowedMimeTypes: List<String>
)
