/*
 * Reads and writes MobileRouteProfileSetupConfig as a structure with one required boolean element,
 * profileRequired, at index 0. deserialize passes the decoded flag together with a one-bit mask to
 * the class constructor. serialize writes the flag back at the same index.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object MobileRouteProfileSetupConfigSerializer : GeneratedSerializer<MobileRouteProfileSetupConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.exampledev.get_info.config.MobileRouteProfileSetupConfig",
            this,
            1,
        ).apply {
            // Index 0 here is the index that every decode and encode call in this object uses.
            addElement("profileRequired", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): MobileRouteProfileSetupConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var profileRequired = false
        // Set once the single element was read; the constructor reports it if missing.
        var seenMask = 0
        // Sequential formats always carry the element, so it is read directly and the mask is set
        // to 1.
        if (compositeDecoder.decodeSequentially()) {
            profileRequired = compositeDecoder.decodeBooleanElement(descriptor, 0)
            seenMask = 0b1
        } else {
            // Keyed formats may omit the element; an empty input ends the loop at once, leaving
            // the flag false and the mask 0. Any index other than 0 throws UnknownFieldException.
            var decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            while (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                when (decodeElementIndex) {
                    0 -> {
                        profileRequired = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        // If the element repeats, the later value overwrites the flag and the mask
                        // stays 1.
                        seenMask = 0b1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
                decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return MobileRouteProfileSetupConfig(seenMask, profileRequired)
    }

    override fun serialize(encoder: Encoder, value: MobileRouteProfileSetupConfig) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.profileRequired)
        compositeEncoder.endStructure(descriptor)
    }
}
