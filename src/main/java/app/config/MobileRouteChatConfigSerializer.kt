/*
 * Converts MobileRouteChatConfig to and from a structure of two required elements, an Int
 * maxMessageLength at index 0 and a Boolean readReceiptsEnabled at index 1. It does this through
 * the kotlinx.serialization internal API. Decoding records in a bit mask which elements it has
 * read and refuses to build the object unless both were present. Encoding writes the elements in
 * the order the descriptor declares.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MobileRouteChatConfigSerializer : GeneratedSerializer<MobileRouteChatConfig> {
    /**
     * The element names here are the keys in the encoded form, and their order sets indices 0 and
     * 1, which deserialize and serialize hard-code.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.sampledev.get_info.config.MobileRouteChatConfig",
        generatedSerializer = this,
        elementsCount = 2
    ).also { descriptor ->
        descriptor.addElement("maxMessageLength", isOptional = false)
        descriptor.addElement("readReceiptsEnabled", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): MobileRouteChatConfig {
        val rawDecoder = decoder.beginStructure(descriptor)
        // These starting values are never returned as decoded data, because the mask check throws
        // unless both elements were read.
        var maxMessageLength = 0
        var readReceiptsEnabled = false
        var index = 0
        var decoding = true
        // A sequential decoder guarantees that every element is present, so index is set to -1,
        // which passes the mask check.
        if (rawDecoder.decodeSequentially()) {
            maxMessageLength = rawDecoder.decodeIntElement(descriptor, 0)
            readReceiptsEnabled = rawDecoder.decodeBooleanElement(descriptor, 1)
            index = -1
        } else {
            // Keyed formats may deliver elements in any order; a repeated key keeps its last
            // value, and an index outside 0 and 1 throws UnknownFieldException.
            while (decoding) {
                val elementIndex = rawDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        maxMessageLength = rawDecoder.decodeIntElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        readReceiptsEnabled = rawDecoder.decodeBooleanElement(descriptor, 1)
                        index = index or 2
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        rawDecoder.endStructure(descriptor)
        // index holds one bit per decoded element; all elements are required
        if ((index and 3) != 3) {
            // If only maxMessageLength was read, index is 1, and 1 and 3 gives 1, so
            // readReceiptsEnabled is reported as missing.
            throwMissingFieldException(index, 3, descriptor)
        }
        return MobileRouteChatConfig(
            maxMessageLength = maxMessageLength,
            readReceiptsEnabled = readReceiptsEnabled
        )
    }

    /**
     * The write order matches the descriptor indices, so a sequential reader gets the values back
     * in the same positions.
     */
    override fun serialize(encoder: Encoder, value: MobileRouteChatConfig) {
        val rawEncoder = encoder.beginStructure(descriptor)
        rawEncoder.encodeIntElement(descriptor, 0, value.maxMessageLength)
        rawEncoder.encodeBooleanElement(descriptor, 1, value.readReceiptsEnabled)
        rawEncoder.endStructure(descriptor)
    }
}
