/*
 * Converts MobileMediaConfigDto to and from a structured format with kotlinx.serialization, as
 * four required elements in a fixed order: two Long size limits, an Int attachment count, and a
 * list of strings whose serializer sits in slot 3 of the class's lazySerializers. The descriptor
 * fixes the element names and the indices 0 to 3, and deserialize, serialize and childSerializers
 * must all use those same indices. Decoding either reads all four elements in order, when the
 * decoder allows sequential decoding, or loops over the element indices in whatever order they
 * arrive, setting one bit per element. It then fails unless all four bits are set. Encoding always
 * writes all four elements.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object MobileMediaConfigDtoSerializer : GeneratedSerializer<MobileMediaConfigDto> {
    /**
     * The order of the element calls defines the indices 0 to 3 used by every method below, and
     * the encoded keys are the snake_case names given here.
     */
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "org.exampledev.get_info.network.backend.MobileMediaConfigDto") {
            element("max_file_size_bytes", Long.serializer().descriptor, isOptional = false)
            element("max_video_size_bytes", Long.serializer().descriptor, isOptional = false)
            element("max_attachments", Int.serializer().descriptor, isOptional = false)
            // Slot 3 of lazySerializers lines up with element index 3, so the descriptor and the
            // decode and encode calls all share one list serializer.
            element("allowed_mime_types", MobileMediaConfigDto.lazySerializers[3].value.descriptor,
                isOptional = false)
        }

    /**
     * The serializers are listed in descriptor order, so position n is the serializer for element
     * n.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(),
        Long.serializer(), Int.serializer(),
        MobileMediaConfigDto.lazySerializers[3].value)

    public override fun deserialize(decoder: Decoder): MobileMediaConfigDto {
        // This holder lets the built object leave the decodeStructure lambda, and it is assigned
        // only after the presence check passes.
        var `$composite_result`: MobileMediaConfigDto? = null
        decoder.decodeStructure(descriptor) {
            // Bits 0x1, 0x2, 0x4 and 0x8 mark elements 0 to 3 as read, so 0xF means every element
            // was seen.
            var bitMask = 0
            // These zero values are placeholders: a field left unread makes the presence check
            // throw before they can reach an object.
            var maxFileSizeBytes: Long = 0L
            var maxVideoSizeBytes: Long = 0L
            var maxAttachments: Int = 0
            var allowedMimeTypes: List<String>? = null
            // In sequential mode the decoder supplies every element in descriptor order, so the
            // mask is set to 0xF in one step.
            if (decodeSequentially()) {
                maxFileSizeBytes = decodeLongElement(descriptor, 0)
                maxVideoSizeBytes = decodeLongElement(descriptor, 1)
                maxAttachments = decodeIntElement(descriptor, 2)
                allowedMimeTypes =
                    decodeSerializableElement(descriptor, 3,
                        MobileMediaConfigDto.lazySerializers[3].value as kotlinx.serialization.DeserializationStrategy<List<String>>, allowedMimeTypes)
                bitMask = 0xF
            } else {
                var loop_continue = true
                while (loop_continue) {
                    // Elements may come in any order; a repeated key is decoded again, overwrites
                    // the earlier value and leaves its bit already set.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            loop_continue = false
                        }
                        0 -> {
                            maxFileSizeBytes = decodeLongElement(descriptor, 0)
                            bitMask = bitMask or 0x1
                        }
                        1 -> {
                            maxVideoSizeBytes = decodeLongElement(descriptor, 1)
                            bitMask = bitMask or 0x2
                        }
                        2 -> {
                            maxAttachments = decodeIntElement(descriptor, 2)
                            bitMask = bitMask or 0x4
                        }
                        3 -> {
                            allowedMimeTypes =
                                decodeSerializableElement(descriptor, 3,
                                    MobileMediaConfigDto.lazySerializers[3].value as kotlinx.serialization.DeserializationStrategy<List<String>>, allowedMimeTypes)
                            bitMask = bitMask or 0x8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // All four elements are required, so a field never read fails here.
            if (bitMask != 0xF) throwMissingFieldException(bitMask, 0xF, descriptor)
            // For example, input without max_attachments leaves the mask at 0xB, so the check
            // above throws for index 2; past that check, allowedMimeTypes has been read and cannot
            // be null.
            `$composite_result` =  MobileMediaConfigDto(maxFileSizeBytes, maxVideoSizeBytes, maxAttachments, allowedMimeTypes!!)
        }
        return `$composite_result`!!
    }

    /**
     * Every element is written each time, with no default value skipped.
     */
    public override fun serialize(encoder: Encoder, `value`: MobileMediaConfigDto) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, 0, value.maxFileSizeBytes)
            encodeLongElement(descriptor, 1, value.maxVideoSizeBytes)
            encodeIntElement(descriptor, 2, value.maxAttachments)
            encodeSerializableElement(descriptor, 3,
                MobileMediaConfigDto.lazySerializers[3].value as kotlinx.serialization.SerializationStrategy<List<String>>, value.allowedMimeTypes)
        }
    }
}
