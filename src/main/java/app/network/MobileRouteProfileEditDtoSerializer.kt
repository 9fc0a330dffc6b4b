/*
 * Encodes and decodes MobileRouteProfileEditDto as two optional elements: "max_bio_length", an Int
 * with default 100, and "bio_placeholder", a String with default empty. Decoding reads them
 * sequentially or by index and tracks which were seen in a bitmask. Missing values are replaced
 * with their defaults. Encoding omits any value equal to its default unless the format asks for
 * defaults, so omitted fields decode back to the same values.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MobileRouteProfileEditDtoSerializer : GeneratedSerializer<MobileRouteProfileEditDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.MobileRouteProfileEditDto", this, 2,).apply {
            // The wire names are snake_case and differ from the property names maxBioLength and
            // bioPlaceholder.
            addElement("max_bio_length", true)
            addElement("bio_placeholder", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): MobileRouteProfileEditDto {
        val structDec =  decoder.beginStructure(descriptor)
            var iter = true
            var idx = 0
            var bitmask = 0
            var maxBioLength_: Int = 0
            var bioPlaceholder: String? = null
            if (structDec.decodeSequentially()) {
                maxBioLength_ = structDec.decodeIntElement(descriptor, 0)
                // The sequential path reads both elements, so both bits (1+2=3) are set together.
                bitmask = 3
                bioPlaceholder = structDec.decodeStringElement(descriptor, 1)
              } else {
              while (iter) {
                idx = structDec.decodeElementIndex(descriptor)
                when (idx) {
                  CompositeDecoder.DECODE_DONE -> iter = false
                  0 -> {
                    maxBioLength_ = structDec.decodeIntElement(descriptor, 0)
                    bitmask = bitmask or 1
                  }
                  1 -> {
                    bioPlaceholder = structDec.decodeStringElement(descriptor, 1)
                    bitmask = bitmask or 2
                  }
                  else -> throw UnknownFieldException(idx)
                }
                }
              }
        structDec.endStructure(descriptor)
        // The bit, not the value, decides the default, so an explicit 0 is kept. Example: input
        // with only bio_placeholder "Hi" gives bitmask 2, and 2 and 1 is 0, so the result is 100
        // and "Hi".
        return MobileRouteProfileEditDto(if (bitmask and 1 == 0) 100 else maxBioLength_, bioPlaceholder ?: "")
    }

    override fun serialize(encoder: Encoder, value: MobileRouteProfileEditDto) {
        val serialDesc = descriptor
        val composite =  encoder.beginStructure(serialDesc)
        // A length of exactly 100 is omitted unless the format encodes defaults, matching the 100
        // filled in on decoding.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.maxBioLength != 100) {
            composite.encodeIntElement(serialDesc, 0, value.maxBioLength)
        }
        // An empty placeholder is omitted in the same way and reads back as "".
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.bioPlaceholder != "") {
            composite.encodeStringElement(serialDesc, 1, value.bioPlaceholder)
        }
         composite.endStructure(serialDesc)
    }
}
