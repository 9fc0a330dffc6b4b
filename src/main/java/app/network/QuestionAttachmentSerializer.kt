/*
 * Converts a QuestionAttachmentDto to and from its wire form with four elements, id, url,
 * mime_type and size_bytes, all required. The descriptor fixes each element's index. deserialize
 * tracks the indices it reads in a bitmask and fails unless all four appear, and serialize writes
 * all four every time, so its output always satisfies the decoder.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object QuestionAttachmentSerializer : GeneratedSerializer<QuestionAttachmentDto> {
    /**
     * A false second argument marks every element required; this order defines the indices 0 to 3
     * that both methods use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.QuestionAttachmentDto", this, 4).apply {
            addElement("id", false)
            addElement("url", false)
            addElement("mime_type", false)
            addElement("size_bytes", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): QuestionAttachmentDto {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var url: String? = null
        var mimeType: String? = null
        // 0L is only a placeholder; the method throws before returning if size_bytes was never
        // read.
        var sizeBytes: Long = 0L
        // One bit per element that was read
        var seen = 0

        // Sequential decoding supplies every element in index order, so 15, the bits 1, 2, 4 and 8
        // together, is set directly.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            url = dec.decodeStringElement(descriptor, 1)
            mimeType = dec.decodeStringElement(descriptor, 2)
            sizeBytes = dec.decodeLongElement(descriptor, 3)
            seen = 15
        } else {
            var index = 0
            do {
                // For out-of-order input each element sets its own bit, so a payload missing
                // size_bytes ends with 1 or 2 or 4 = 7.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        url = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        mimeType = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        sizeBytes = dec.decodeLongElement(descriptor, 3)
                        seen = seen or 8
                    }
                    // DECODE_DONE ends the loop; an index outside 0 to 3 is rejected, not skipped.
                    CompositeDecoder.DECODE_DONE -> Unit
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            } while (index != CompositeDecoder.DECODE_DONE)
        }
        dec.endStructure(descriptor)

        // All four elements are required
        if ((seen and 15) != 15) {
            // Continuing the example, 7 and 15 is 7, not 15, so decoding fails here instead of
            // yielding an attachment with a zero size.
            throwMissingFieldException(seen, 15, descriptor)
        }

        // Past the mask check all three strings were assigned, so requireNotNull cannot fail.
        return QuestionAttachmentDto(
            id = requireNotNull(id),
            url = requireNotNull(url),
            mimeType = requireNotNull(mimeType),
            sizeBytes = sizeBytes
        )
    }

    /**
     * With no optional elements, there are no default checks and every element is written.
     */
    override fun serialize(encoder: Encoder, value: QuestionAttachmentDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.url)
        enc.encodeStringElement(descriptor, 2, value.mimeType)
        enc.encodeLongElement(descriptor, 3, value.sizeBytes)
        enc.endStructure(descriptor)
    }
}
