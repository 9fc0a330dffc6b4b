/*
 * Converts a latitude/longitude pair to and from a structure with "lat" and "lng" fields by
 * implementing kotlinx.serialization's GeneratedSerializer for GoogleLatLng. The descriptor fixes
 * element indices 0 and 1, and childSerializers, deserialize and serialize all address the two
 * coordinates by those indices. NaN stands for an absent coordinate. Reading leaves NaN for a
 * missing key, and writing skips a NaN coordinate unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GoogleLatLngSerializer : GeneratedSerializer<GoogleLatLng> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.exampledev.get_info.services.map.GoogleLatLng", this, 2).apply {
            // Marking both elements optional lets input leave out either key without a
            // missing-field error.
            addElement("lat", isOptional = true)
            addElement("lng", isOptional = true)
        }

    /**
     * Order must match the descriptor indices: position 0 is lat and position 1 is lng.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun deserialize(decoder: Decoder): GoogleLatLng {
        val descriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Coordinates missing from the input keep the NaN default
        var lat = Double.NaN
        var lng = Double.NaN
        // When the decoder promises every element in declaration order, both are read directly
        // without asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            lat = compositeDecoder.decodeDoubleElement(descriptor, 0)
            lng = compositeDecoder.decodeDoubleElement(descriptor, 1)
        } else {
            // Otherwise keys may arrive in any order or not at all, a repeated key overwrites the
            // earlier value, and -1 ends the structure.
            while (true) {
                val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    break
                } else if (decodeElementIndex == 0) {
                    lat = compositeDecoder.decodeDoubleElement(descriptor, 0)
                } else if (decodeElementIndex == 1) {
                    lng = compositeDecoder.decodeDoubleElement(descriptor, 1)
                } else throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GoogleLatLng(lat, lng, 3)
    }

    override fun serialize(encoder: Encoder, value: GoogleLatLng) {
        val lng: Double = value.lng
        // compareTo is used because NaN != NaN is always true for Double, while compareTo treats
        // NaN as equal to itself, so same is true only for a real latitude.
        val same: Boolean = value.lat.compareTo(Double.NaN) != 0
        val descriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: lat 12.5 with lng NaN writes only lat, unless the encoder is set to encode
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || same) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, value.lat)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || lng.compareTo(Double.NaN) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 1, lng)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
