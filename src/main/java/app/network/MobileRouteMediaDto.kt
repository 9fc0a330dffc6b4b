/*
 * Declares the media config DTO, which MobileMediaConfigDtoSerializer serializes, with
 * per-property serializer lookups deferred into lambdas.
 */
package app.network

import kotlinx.serialization.serializer
import kotlinx.serialization.Serializable

// --- Media config ------------------------------------------------------------

@Serializable(with = MobileMediaConfigDtoSerializer::class)
public data class MobileMediaConfigDto(
  public val maxFileSizeBytes: Long,
  public val maxVideoSizeBytes: Long,
  public val maxAttachments: Int,
  public val allowedMimeTypes: List<String>,
) {
    companion object {
        @JvmField
        internal val lazySerializers = childSerializersOf(
            { serializer<Long>() },
            { serializer<Long>() },
            { serializer<Int>() },
            { serializer<List<String>>() },
        )
    }
}
