/*
 * Custom serializer that writes KrutrimLatLng as an optional pair of lat and lng doubles. Decoding
 * reads elements in stream order or by index, treats any missing coordinate as 0.0, and always
 * builds the result with 3 as the third argument. Encoding skips a coordinate that compares equal
 * to 0.0 unless the format requests defaults, so zeros survive a round trip.
 */
package app.geo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object KrutrimLatLngSerializer : KSerializer<KrutrimLatLng> {
    /**
     * Index 0 is lat and 1 is lng; both are optional, so either may be absent.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.example.get_info.services.map.KrutrimLatLng") {
        element("lat", Double.serializer().descriptor, isOptional = true)
        element("lng", Double.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): KrutrimLatLng {
        return decoder.decodeStructure(descriptor) {
            var lat = 0.0
            var lng = 0.0

            // Formats that guarantee element order are read without index lookups
            if (decodeSequentially()) {
                lat = decodeDoubleElement(descriptor, 0)
                lng = decodeDoubleElement(descriptor, 1)
            } else {
                // A repeated key overwrites the earlier value; an index outside 0 and 1 throws
                // SerializationException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> lat = decodeDoubleElement(descriptor, index)
                        1 -> lng = decodeDoubleElement(descriptor, index)

                        else -> throw SerializationException("Unknown index: $index")
                    }
                }
            }

            // The third argument is fixed, not read from input.
            KrutrimLatLng(lat, lng, 3)
        }
    }

    override fun serialize(encoder: Encoder, value: KrutrimLatLng) {
        encoder.encodeStructure(descriptor) {
            // Example: lat 12.5 is always written, while lat 0.0 is written only when defaults are
            // encoded.
            if (shouldEncodeElementDefault(descriptor, 0) || value.lat.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 0, value.lat)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.lng.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 1, value.lng)
            }
        }
    }
}
