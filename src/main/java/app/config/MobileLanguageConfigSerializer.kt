/*
 * Converts MobileLanguageConfig to and from a structure of two required string elements, code at
 * index 0 and name at index 1, by calling the kotlinx.serialization internal API directly. The
 * file-level suppression and the opt-in make those internal classes usable. The descriptor fixes
 * the element names and indices, and deserialize and serialize both hard-code the same indices.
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
object MobileLanguageConfigSerializer : GeneratedSerializer<MobileLanguageConfig> {
    /**
     * Each element's index is the order in which addElement is called, so reordering these lines
     * changes which value the index-based calls read and write.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.sampledev.get_info.config.MobileLanguageConfig",
        generatedSerializer = this,
        elementsCount = 2
    ).also { descriptor ->
        descriptor.addElement("code", isOptional = false)
        descriptor.addElement("name", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): MobileLanguageConfig {
        val rawDecoder = decoder.beginStructure(descriptor)
        var code: String? = null
        var name: String? = null
        var index = 0
        var decoding = true
        // On this path the format supplies every element in descriptor order, and setting index to
        // -1 sets every bit so the required-field check passes.
        if (rawDecoder.decodeSequentially()) {
            code = rawDecoder.decodeStringElement(descriptor, 0)
            name = rawDecoder.decodeStringElement(descriptor, 1)
            index = -1
        } else {
            // Elements may arrive in any order; each one sets its own bit, and a repeated key
            // overwrites the earlier value while its bit stays set.
            while (decoding) {
                val elementIndex = rawDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        code = rawDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        name = rawDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        rawDecoder.endStructure(descriptor)
        // index holds one bit per decoded element; all elements are required
        if ((index and 3) != 3) {
            // If only name was read, index is 2, and 2 and 3 gives 2, so the exception reports
            // code as missing.
            throwMissingFieldException(index, 3, descriptor)
        }
        // The non-null assertions cannot fail here, because a bit is only set after its string has
        // been assigned.
        return MobileLanguageConfig(
            name = name!!,
            code = code!!
        )
    }

    override fun serialize(encoder: Encoder, value: MobileLanguageConfig) {
        val rawEncoder = encoder.beginStructure(descriptor)
        rawEncoder.encodeStringElement(descriptor, 0, value.code)
        rawEncoder.encodeStringElement(descriptor, 1, value.name)
        rawEncoder.endStructure(descriptor)
    }
}
