/*
 * Reads and writes MobileRouteServiceCheckConfig, whose only element is the Boolean
 * serviceCheckEnabled. deserialize records the value and a bit mask of read elements and hands
 * both to the class's mask-taking constructor. serialize always writes the element. Both
 * directions share the one descriptor, opening a structure before element calls and closing it
 * afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteServiceCheckConfigSerializer : GeneratedSerializer<MobileRouteServiceCheckConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.config.MobileRouteServiceCheckConfig", this, 1).apply { addElement("serviceCheckEnabled", false) }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): MobileRouteServiceCheckConfig {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var serviceCheckEnabled = false
        // Bit mask of the elements that were read
        var seenMask = 0
        
        // Sequential decoders supply elements in order without indices, so the element is read at
        // once.
        if (decoder.decodeSequentially()) {
            serviceCheckEnabled = decoder.decodeBooleanElement(descriptor, 0)
            seenMask = 1
        } else {
            while (true) {
                // -1 (DECODE_DONE) ends the loop, and any other index besides 0 throws
                // UnknownFieldException.
                val index = decoder.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        serviceCheckEnabled = decoder.decodeBooleanElement(descriptor, 0)
                        seenMask = 1
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // When the key was missing, seenMask is 0 and the constructor handles the absence.
        return MobileRouteServiceCheckConfig(seenMask, serviceCheckEnabled)
    }

    override fun serialize(encoder: Encoder, value: MobileRouteServiceCheckConfig) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // The value is written for every instance, false included, because no default is skipped
        // here.
        encoder.encodeBooleanElement(descriptor, 0, value.serviceCheckEnabled)
        encoder.endStructure(descriptor)
    }
}
