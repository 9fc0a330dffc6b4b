/*
 * Converts MobileRouteRadiusDto to and from a three-integer structure (min, max, default) through
 * the kotlinx.serialization protocol. All three elements are optional. Decoding starts from the
 * defaults 1, 10 and 3 and overwrites only the elements present. Encoding writes an element only
 * when it differs from that same default or when the format asks for defaults. The defaults appear
 * in both deserialize and serialize and must match for values to round-trip.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MobileRouteRadiusDtoSerializer : GeneratedSerializer<MobileRouteRadiusDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.sampledev.get_info.network.backend.MobileRouteRadiusDto", this, 3).also {
            it.addElement("min", true)
            it.addElement("max", true)
            it.addElement("default", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer()
        )

    override fun deserialize(decoder: Decoder): MobileRouteRadiusDto {
        val cDesc = descriptor
        val cInput = decoder.beginStructure(cDesc)
        // These starting values are what the result holds for any element missing from the input.
        var ziMin = 1
        var ziMax = 10
        var ziDefaultRadius = 3

        if (cInput.decodeSequentially()) {
            ziMin = cInput.decodeIntElement(cDesc, 0)
            ziMax = cInput.decodeIntElement(cDesc, 1)
            ziDefaultRadius = cInput.decodeIntElement(cDesc, 2)
        } else {
            // The label lets the DECODE_DONE case leave the while loop instead of only the when.
            loop@ while (true) {
                when (val idx = cInput.decodeElementIndex(cDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> ziMin = cInput.decodeIntElement(cDesc, 0)
                    1 -> ziMax = cInput.decodeIntElement(cDesc, 1)
                    2 -> ziDefaultRadius = cInput.decodeIntElement(cDesc, 2)
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        cInput.endStructure(cDesc)

        // The leading 7 is a fixed first argument that is not read from input; the three decoded
        // integers follow it.
        return MobileRouteRadiusDto(
            7, ziMin,
            ziMax,
            ziDefaultRadius
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: MobileRouteRadiusDto
    ) {
        val cDesc = descriptor
        val cOutput = encoder.beginStructure(cDesc)
        // For example, min=1, max=12, defaultRadius=3 under default settings writes only max, and
        // decoding that output yields min 1 and defaultRadius 3 again.
        if (cOutput.shouldEncodeElementDefault(cDesc, 0) || value.min != 1) {
            cOutput.encodeIntElement(cDesc, 0, value.min)
        }
        if (cOutput.shouldEncodeElementDefault(cDesc, 1) || value.max != 10) {
            cOutput.encodeIntElement(cDesc, 1, value.max)
        }
        if (cOutput.shouldEncodeElementDefault(cDesc, 2) || value.defaultRadius != 3) {
            cOutput.encodeIntElement(cDesc, 2, value.defaultRadius)
        }
        cOutput.endStructure(cDesc)
    }
}
