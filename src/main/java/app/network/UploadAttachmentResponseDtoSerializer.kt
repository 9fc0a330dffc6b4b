@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts UploadAttachmentResponseDto to and from a single required string field, key, for
 * kotlinx.serialization. Decoding reads key either in sequential mode or through an index loop. It
 * then fails with a missing-field error if key never arrived. Encoding writes key every time.
 */
object UploadAttachmentResponseDtoSerializer: GeneratedSerializer<UploadAttachmentResponseDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.UploadAttachmentResponseDto", this, 1).apply {
        addElement("key", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): UploadAttachmentResponseDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit set once the key element was decoded
        var seen = 1
        var key: String? = null
        if (composite.decodeSequentially()) {
            key = composite.decodeStringElement(descriptor, 0)
        } else {
            // Reset so that input without key leaves seen at 0. For example, an empty object
            // returns -1 at once and fails the check below.
            seen = 0
            var input: Int
            while (true) {
                input = composite.decodeElementIndex(descriptor)
                when (input) {
                    -1 -> break
                    0 -> {
                        key = composite.decodeStringElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(input)
                }
            }
        }
        composite.endStructure(descriptor)
        // seen is passed with required mask 1, so the error names key as missing.
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        // key is non-null here, because seen equals 1 only after key was assigned.
        return UploadAttachmentResponseDto(key!!)
    }

    override fun serialize(encoder: Encoder, value: UploadAttachmentResponseDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // No optional elements exist, so no shouldEncodeElementDefault check is needed.
        composite.encodeStringElement(descriptor, 0, value.key)
        composite.endStructure(descriptor)
    }
}
