/*
 * Converts MobileRouteTagSelectionConfig to and from a structure of three required elements: a
 * Boolean flag and two Int bounds. It uses the kotlinx.serialization internal API. Decoding sets
 * bits 1, 2 and 4 as each element is read, then requires the full mask 7 before building the
 * object. The decoded values go to the constructor unchanged, and serialize writes them back in
 * descriptor order.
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
object MobileRouteTagSelectionConfigSerializer : GeneratedSerializer<MobileRouteTagSelectionConfig> {
    /**
     * The addElement order sets the indices: 0 is the flag, 1 is the minimum and 2 is the maximum.
     * Every decode and encode call below depends on these indices.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.sampledev.get_info.config.MobileRouteTagSelectionConfig",
        generatedSerializer = this,
        elementsCount = 3
    ).also { descriptor ->
        descriptor.addElement("tagSelectionRequired", isOptional = false)
        descriptor.addElement("minTagsSelected", isOptional = false)
        descriptor.addElement("maxTagsSelected", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): MobileRouteTagSelectionConfig {
        val rawDecoder = decoder.beginStructure(descriptor)
        var tagSelectionRequired = false
        var minTagsSelected = 0
        var maxTagsSelected = 0
        var index = 0
        var decoding = true
        // In sequential mode all three elements arrive in order, and setting index to -1 marks
        // every bit as seen.
        if (rawDecoder.decodeSequentially()) {
            tagSelectionRequired = rawDecoder.decodeBooleanElement(descriptor, 0)
            minTagsSelected = rawDecoder.decodeIntElement(descriptor, 1)
            maxTagsSelected = rawDecoder.decodeIntElement(descriptor, 2)
            index = -1
        } else {
            // Each element sets the bit for its index (1, 2 or 4); a duplicate key overwrites the
            // earlier value, and any other index throws.
            while (decoding) {
                val elementIndex = rawDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        tagSelectionRequired = rawDecoder.decodeBooleanElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        minTagsSelected = rawDecoder.decodeIntElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        maxTagsSelected = rawDecoder.decodeIntElement(descriptor, 2)
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        rawDecoder.endStructure(descriptor)
        // index holds one bit per decoded element; all elements are required
        if ((index and 7) != 7) {
            // If maxTagsSelected is missing, index is 1 or 2, which is 3, and 3 and 7 gives 3, so
            // the check fails and reports element 2.
            throwMissingFieldException(index, 7, descriptor)
        }
        // Named arguments make the constructor's parameter order independent of the descriptor's
        // element order.
        return MobileRouteTagSelectionConfig(
            minTagsSelected = minTagsSelected,
            maxTagsSelected = maxTagsSelected,
            tagSelectionRequired = tagSelectionRequired
        )
    }

    /**
     * Writes the flag first, then the minimum and maximum, matching indices 0 to 2.
     */
    override fun serialize(encoder: Encoder, value: MobileRouteTagSelectionConfig) {
        val rawEncoder = encoder.beginStructure(descriptor)
        rawEncoder.encodeBooleanElement(descriptor, 0, value.tagSelectionRequired)
        rawEncoder.encodeIntElement(descriptor, 1, value.minTagsSelected)
        rawEncoder.encodeIntElement(descriptor, 2, value.maxTagsSelected)
        rawEncoder.endStructure(descriptor)
    }
}
