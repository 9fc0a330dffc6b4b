/*
 * Serializes MobileRouteChatDto by hand with two optional elements, max_message_length and
 * read_receipts_enabled. When the decoder allows it, decoding reads both elements in order.
 * Otherwise it loops over element indices and records each field it sees in a two-bit mask. Absent
 * fields then take 1000 and true, and the mask is passed to the constructor along with the values.
 * Encoding leaves out an element equal to its default unless the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object MobileRouteChatDtoSerializer : GeneratedSerializer<MobileRouteChatDto>
    {
        override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileRouteChatDto",
                this, 2)

        init
        {
            // The true flag marks each element optional, so the input may omit it.
            descriptor.addElement("max_message_length", true)
            descriptor.addElement("read_receipts_enabled", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Boolean.serializer())

        override fun deserialize(decoder: Decoder): MobileRouteChatDto
        {
            val compositeDecoder = decoder.beginStructure(descriptor)
            // Bit 0 marks max_message_length as seen, and bit 1 marks read_receipts_enabled.
            var seenMask: Int
            var readReceiptsEnabled: Boolean
            var maxMessageLength: Int
            if (compositeDecoder.decodeSequentially()) {
                maxMessageLength = compositeDecoder.decodeIntElement(descriptor, 0)
                readReceiptsEnabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
                // Sequential mode reads every element, so both bits are set.
                seenMask = 0b11
            } else {
                var decoding = true
                seenMask = 0b00
                maxMessageLength = 0
                readReceiptsEnabled = false
                while (decoding) {
                    // Indices follow the addElement order; any index other than DECODE_DONE, 0 or
                    // 1 throws UnknownFieldException.
                    val index = compositeDecoder.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        0 -> {
                            maxMessageLength = compositeDecoder.decodeIntElement(descriptor, 0)
                            seenMask =
                                seenMask or 0b01
                        }
                        1 -> {
                            readReceiptsEnabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
                            seenMask =
                                seenMask or 0b10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            compositeDecoder.endStructure(descriptor)
            // Fields missing from the input take the class defaults
            if ((seenMask and 0b01) == 0) maxMessageLength = 1000
            if ((seenMask and 0b10) == 0) readReceiptsEnabled = true
            // For example, input holding only read_receipts_enabled=false gives mask 0b10,
            // maxMessageLength 1000 and readReceiptsEnabled false.
            return MobileRouteChatDto(seenMask, maxMessageLength,
                readReceiptsEnabled)
        }

        override fun serialize(encoder: Encoder, value: MobileRouteChatDto)
        {
            val maxMessageLength = value.maxMessageLength
            val readReceiptsEnabled = value.readReceiptsEnabled
            val compositeEncoder = encoder.beginStructure(descriptor)
            // With defaults off, a length of 1000 is omitted while a length of 500 is written.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor,
            0) || maxMessageLength != 1000) {
                compositeEncoder.encodeIntElement(descriptor,
                0,
                maxMessageLength)
            }
            // The flag is written only when it is false, unless the format asks for defaults.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor,
            1) || !readReceiptsEnabled) {
                compositeEncoder.encodeBooleanElement(descriptor,
                1,
                readReceiptsEnabled)
            }
            compositeEncoder.endStructure(descriptor)
        }
    }
