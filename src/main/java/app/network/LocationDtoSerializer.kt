/*
 * Encodes and decodes LocationDto as three elements: an optional "label" and required "lat" and
 * "lon". Decoding reads the elements sequentially or through an index loop. Each element read sets
 * one bit in a bitmask: label is 1, lat is 2 and lon is 4. After the structure ends, the mask is
 * checked, so a missing coordinate is rejected. A missing label becomes an empty string. Encoding
 * leaves out an empty label unless the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LocationDtoSerializer : GeneratedSerializer<LocationDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.LocationDto", this, 3,).apply {
            // true marks label optional, so its absence is not an error.
            addElement("label", true)
            addElement("lat", false)
            addElement("lon", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, DoubleSerializer, DoubleSerializer)

    override fun deserialize(decoder: Decoder): LocationDto {
        val structDec =  decoder.beginStructure(descriptor)
            var iter = true
            var idx = 0
            var bitmask = 0
            var label: String? = null
            // These 0.0 starts are never returned as real values, because the mask check throws
            // unless both coordinates were read.
            var lat: Double = 0.0
            var lon: Double = 0.0
            if (structDec.decodeSequentially()) {
                label = structDec.decodeStringElement(descriptor, 0)
                // Sequential decoding reads all three elements, so all three bits (1+2+4=7) are
                // set at once.
                bitmask = 7
                lat = structDec.decodeDoubleElement(descriptor, 1)
                lon = structDec.decodeDoubleElement(descriptor, 2)
              } else {
              while (iter) {
                idx = structDec.decodeElementIndex(descriptor)
                when (idx) {
                  CompositeDecoder.DECODE_DONE -> iter = false
                  0 -> {
                    label = structDec.decodeStringElement(descriptor, 0)
                    bitmask = bitmask or 1
                  }
                  1 -> {
                    lat = structDec.decodeDoubleElement(descriptor, 1)
                    bitmask = bitmask or 2
                  }
                  2 -> {
                    lon = structDec.decodeDoubleElement(descriptor, 2)
                    bitmask = bitmask or 4
                  }
                  else -> throw UnknownFieldException(idx)
                }
                }
              }
        structDec.endStructure(descriptor)
        // 6 covers the lat and lon bits. Example: if only label and lat are read, bitmask is 3,
        // and 3 and 6 gives 2, which is not 6, so a missing-field exception is thrown.
        if (bitmask and 6 != 6) throwMissingFieldException(bitmask, 6, descriptor)
        return LocationDto(label ?: "", lat, lon)
    }

    override fun serialize(encoder: Encoder, value: LocationDto) {
        val serialDesc = descriptor
        val composite =  encoder.beginStructure(serialDesc)
        // An empty label is skipped unless the format encodes defaults. On decoding, a skipped
        // label comes back as "", so the value round-trips.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.label != "") {
            composite.encodeStringElement(serialDesc, 0, value.label)
        }
        composite.encodeDoubleElement(serialDesc, 1, value.lat)
        composite.encodeDoubleElement(serialDesc, 2, value.lon)
         composite.endStructure(serialDesc)
    }
}
