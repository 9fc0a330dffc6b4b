/*
 * Converts ConversationListResponseDto to and from a serialized structure with one required
 * element, conversations, a list of ConversationSummaryDto. deserialize reads that element either
 * in one sequential pass or by looping over element indexes while tracking a presence bit, and
 * serialize writes it unconditionally. Both directions take the list serializer from the DTO
 * companion's childSerializers at index 0, so that entry must keep matching element 0 of the
 * descriptor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("REDUNDANT_PROJECTION", "UNCHECKED_CAST")
internal object ConversationListResponseDtoSerializer :
    GeneratedSerializer<ConversationListResponseDto> {
    /**
     * Marks conversations as not optional, which is why deserialize treats a missing value as an
     * error instead of supplying a fallback.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.ConversationListResponseDto", this, 1).apply {
            addElement("conversations", false)
        }

    /**
     * Unwraps the entry at index 0 with value, so the reported child serializers line up one to
     * one with the descriptor's single element.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        val childSerializers = ConversationListResponseDto.childSerializers
        return arrayOf(childSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): ConversationListResponseDto {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = ConversationListResponseDto.childSerializers
        var index = 0
        var decodeConversations: List<ConversationSummaryDto>? = null
        run {
            var decodeConversations0 = null as List<ConversationSummaryDto>?
            var bitMask0 = 0
            // A sequential decoder supplies every element in descriptor order, so element 0 is
            // read directly and its bit set without consulting decodeElementIndex.
            if (compositeDecoder.decodeSequentially()) {
                decodeConversations0 = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    0,
                    childSerializers[0].value as DeserializationStrategy<List<ConversationSummaryDto>>,
                    null
                )
                bitMask0 = 1
            } else {
                var done0 = false
                while (!done0) {
                    // Returns -1 when the structure has no more elements, which ends the loop; any
                    // index other than 0 or -1 throws UnknownFieldException.
                    val index0 = compositeDecoder.decodeElementIndex(descriptor)
                    when (index0) {
                        -1 -> {
                            done0 = true
                        }
                        0 -> {
                            // Passes the list read so far as the previous value, so if the key
                            // repeats the deserializer receives the earlier result instead of
                            // null.
                            decodeConversations0 = compositeDecoder.decodeSerializableElement(
                                descriptor,
                                0,
                                childSerializers[0].value as DeserializationStrategy<List<ConversationSummaryDto>>,
                                decodeConversations0
                            )
                            bitMask0 = bitMask0 or 1
                        }
                        else -> throw kotlinx.serialization.UnknownFieldException(index0)
                    }
                }
            }
            // Bit mask of the elements actually read. 1 means conversations was present and 0
            // means it was absent, which fails below.
            index = bitMask0
            decodeConversations = decodeConversations0
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input without conversations leaves the mask at 0, so this throws a
        // missing-field exception for the descriptor's element; with the key present the mask is 1
        // and the !! below cannot meet null.
        if (index != 1) throwMissingFieldException(index, 1, descriptor)
        return ConversationListResponseDto(
            conversations = decodeConversations!!,
        )
    }

    /**
     * There is no default check here: the required list is always written, even when it is empty.
     */
    override fun serialize(encoder: Encoder, value: ConversationListResponseDto) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            ConversationListResponseDto.childSerializers[0].value as SerializationStrategy<List<ConversationSummaryDto>>,
            value.conversations,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
