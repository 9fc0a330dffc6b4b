/*
 * Reads and writes MobileRouteAnswererSelectionConfig, whose only element is the Int
 * searchTimeoutSeconds. deserialize collects the value and a bit mask of the elements it read, and
 * passes both to the class's mask-taking constructor. serialize writes the element only when
 * needed. Both directions use the one descriptor and must open a structure before any element call
 * and close it afterwards.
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

object MobileRouteAnswererSelectionConfigSerializer : GeneratedSerializer<MobileRouteAnswererSelectionConfig> {
    /**
     * Element 0 is marked optional, so the input may leave searchTimeoutSeconds out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.config.MobileRouteAnswererSelectionConfig", this, 1).apply { addElement("searchTimeoutSeconds", true) }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): MobileRouteAnswererSelectionConfig {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var searchTimeoutSeconds = 0
        // Bit mask of the elements that were read
        var seenMask = 0
        
        // Sequential decoders give elements in descriptor order without indices, so the single
        // element is read directly.
        if (decoder.decodeSequentially()) {
            searchTimeoutSeconds = decoder.decodeIntElement(descriptor, 0)
            seenMask = 1
        } else {
            while (true) {
                // An index of -1 (DECODE_DONE) ends the loop, and any index other than 0 is
                // rejected.
                val index = decoder.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        searchTimeoutSeconds = decoder.decodeIntElement(descriptor, 0)
                        seenMask = 1
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // If the element was absent, seenMask stays 0 and the constructor decides the value.
        return MobileRouteAnswererSelectionConfig(seenMask, searchTimeoutSeconds)
    }

    override fun serialize(encoder: Encoder, value: MobileRouteAnswererSelectionConfig) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // The value is skipped when it is 300 unless the format asks for defaults; for example,
        // 300 yields an empty structure while 120 is written.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.searchTimeoutSeconds != 300) {
            encoder.encodeIntElement(descriptor, 0, value.searchTimeoutSeconds)
        }
        encoder.endStructure(descriptor)
    }
}
