/*
 * Converts MobileRuntimeFeedConfig, a structure with one Int element pageSize, to and from
 * kotlinx.serialization formats. Decoding yields the value plus a one-bit mask telling the
 * constructor whether pageSize was present. Encoding always writes pageSize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MobileRuntimeFeedConfigSerializer : GeneratedSerializer<MobileRuntimeFeedConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.telnelia.get_info.config.MobileRuntimeFeedConfig", this, 1).apply {
            // This is the only element, at index 0, and it is marked non-optional.
            addElement("pageSize", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): MobileRuntimeFeedConfig {
        val composite = decoder.beginStructure(descriptor)
        var pageSize = 0
        // bit mask of the elements that were read
        var seen: Int
        if (composite.decodeSequentially()) {
            pageSize = composite.decodeIntElement(descriptor, 0)
            // Sequential decoding always supplies element 0, so the mask is full.
            seen = 1
        } else {
            seen = 0
            var tag = true
            while (tag) {
                // With a single element, 1 is the full mask, so plain assignment replaces the or
                // used for larger masks. -1 ends the loop, and other indices throw
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> tag = false
                    0 -> {
                        pageSize = composite.decodeIntElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // If pageSize never appeared, both seen and pageSize reach the constructor as 0.
        return MobileRuntimeFeedConfig(seen, pageSize)
    }

    override fun serialize(encoder: Encoder, value: MobileRuntimeFeedConfig) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.pageSize)
        composite.endStructure(descriptor)
    }

    /**
     * The type is not generic, so the interface default is used.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
