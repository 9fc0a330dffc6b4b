/*
 * Converts MobileNotificationsConfig to and from kotlinx.serialization formats as a structure with
 * one optional string element, serviceReadyTopic, at index 0. deserialize records which elements
 * it read in a bit mask and passes that mask with the value to the MobileNotificationsConfig
 * constructor. serialize leaves the topic out when it holds "service_updates", unless the encoder
 * asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MobileNotificationsConfigSerializer : GeneratedSerializer<MobileNotificationsConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.config.MobileNotificationsConfig", this, 1).also { pluginClassDescriptor ->
            pluginClassDescriptor.addElement("serviceReadyTopic", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): MobileNotificationsConfig {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        // Decoders in sequential mode hand over elements in descriptor order without index
        // lookups, so the single element is read at once and its bit is set.
        val decodeSequentially = decoder1.decodeSequentially()
        val index = 1
        var serviceReadyTopic: String? = null

        // Bit mask of the elements that were present
        var decodeElementIndex: Int


        if (decodeSequentially) {
            serviceReadyTopic = decoder1.decodeStringElement(descriptor, 0)
            decodeElementIndex = index
        } else {
            var done = 1
            decodeElementIndex = 0

            while (done != 0) {
                val element = decoder1.decodeElementIndex(descriptor)
                if (element != -1) {
                    // Only index 0 exists, so any other index throws UnknownFieldException. A
                    // repeated element overwrites the earlier value and leaves the mask at 1.
                    if (element != 0) {
                        throw UnknownFieldException(element)
                    }

                    serviceReadyTopic = decoder1.decodeStringElement(descriptor, 0)
                    decodeElementIndex = decodeElementIndex or 1
                } else {
                    done = 0
                }
            }
        }

        decoder1.endStructure(descriptor)
        // For input with no elements, the mask stays 0 and serviceReadyTopic stays null.
        return MobileNotificationsConfig(decodeElementIndex, serviceReadyTopic)
    }

    override fun serialize(encoder: Encoder, `value`: MobileNotificationsConfig) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)

        // Example: on a format that does not encode defaults, a topic of "service_updates" is
        // skipped, while "alerts" is always written.
        if (encoder1.shouldEncodeElementDefault(descriptor, 0) || `value`.serviceReadyTopic != "service_updates") {
            encoder1.encodeStringElement(descriptor, 0, `value`.serviceReadyTopic)
        }
        encoder1.endStructure(descriptor)
    }
}
