/*
 * Converts MobileRouteProfileEditConfig to and from kotlinx.serialization formats as a structure
 * with two required elements: an integer maxBioLength at index 0 and a string bioPlaceholder at
 * index 1. deserialize builds a bit mask of the elements it read and passes it with both values to
 * the MobileRouteProfileEditConfig constructor. serialize always writes both elements. Each method
 * wraps its element calls in beginStructure and endStructure on the same descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MobileRouteProfileEditConfigSerializer : GeneratedSerializer<MobileRouteProfileEditConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.config.MobileRouteProfileEditConfig", this, 2).also { pluginClassDescriptor ->
            pluginClassDescriptor.addElement("maxBioLength", isOptional = false)
            pluginClassDescriptor.addElement("bioPlaceholder", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor's element indices: IntSerializer for index 0 and
        // StringSerializer for index 1.
        return arrayOf(IntSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): MobileRouteProfileEditConfig {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var maxBioLength = 0
        var bioPlaceholder: String? = null
        // Bit 1 marks maxBioLength and bit 2 marks bioPlaceholder, so a complete read yields 3.
        var mask = 0
        val decodeSequentially = decoder1.decodeSequentially()

        if (decodeSequentially) {
            maxBioLength = decoder1.decodeIntElement(descriptor, 0)
            bioPlaceholder = decoder1.decodeStringElement(descriptor, 1)
            mask = 2 or 1
        } else {
            var done = true

            // Reads elements in whatever order the input gives until decodeElementIndex returns
            // -1. An index other than 0 or 1 throws UnknownFieldException, and a repeated element
            // overwrites its earlier value.
            while (done) {
                val element = decoder1.decodeElementIndex(descriptor)
                if (element != -1) {
                    if (element != 0) {
                        if (element != 1) {
                            throw UnknownFieldException(element)
                        }

                        bioPlaceholder = decoder1.decodeStringElement(descriptor, 1)
                        mask = mask or 2
                    } else {
                        maxBioLength = decoder1.decodeIntElement(descriptor, 0)
                        mask = mask or 1
                    }
                } else {
                    done = false
                }
            }
        }

        decoder1.endStructure(descriptor)
        // If the input lacks bioPlaceholder, the mask is 1 and bioPlaceholder is still null. If
        // maxBioLength is absent, it stays 0.
        return MobileRouteProfileEditConfig(mask, maxBioLength, bioPlaceholder)
    }

    override fun serialize(encoder: Encoder, `value`: MobileRouteProfileEditConfig) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeIntElement(descriptor, 0, `value`.maxBioLength)
        encoder1.encodeStringElement(descriptor, 1, `value`.bioPlaceholder)
        encoder1.endStructure(descriptor)
    }
}
