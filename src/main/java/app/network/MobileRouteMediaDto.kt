package app.network

import kotlinx.serialization.Serializable

// --- Media config ------------------------------------------------------------

@Serializable
public data class MobileMediaConfigDto(
  public val maxFileSizeBytes: Long,
  public val maxVideoSizeBytes: Long,
  public val maxAttachments: Int,
  public val allowedMimeTypes: List<String>,
) {
    companion object {
        @JvmField
        internal val lazySerializers = childSerializersOf(4) { serializer() }
    }
}
