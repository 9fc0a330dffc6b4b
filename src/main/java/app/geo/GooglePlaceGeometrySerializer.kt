/*
 * Reads and writes GooglePlaceGeometry as a structure with one optional "location" element and
 * delegates the coordinates to GoogleLatLngSerializer. Because location is nullable, both
 * directions use the nullable element calls, so an explicit null in the input is accepted. A
 * missing key and an explicit null both end as a null location. On output a null location is
 * omitted unless the encoder encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GooglePlaceGeometrySerializer : GeneratedSerializer<GooglePlaceGeometry> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.exampledev.get_info.services.map.GooglePlaceGeometry", this, 1).apply {
            addElement("location", isOptional = true)
        }

    /**
     * Wrapped with nullable to match element 0, which may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GoogleLatLngSerializer.nullable)

    override fun deserialize(decoder: Decoder): GooglePlaceGeometry {
        val descriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // seen tracks whether the key appeared. If it did, its value goes to the constructor even
        // when that value is null; otherwise the constructor default applies.
        var seen = false
        var nullableSerializableElement: GoogleLatLng? = null
        if (compositeDecoder.decodeSequentially()) {
            nullableSerializableElement = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, GoogleLatLngSerializer, null)
            seen = true
        } else while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                break
            } else if (decodeElementIndex == 0) {
                // Passing the prior value lets the decoder see what an earlier occurrence of the
                // same key produced.
                nullableSerializableElement = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, GoogleLatLngSerializer, nullableSerializableElement)
                seen = true
            } else throw UnknownFieldException(decodeElementIndex)
        }
        compositeDecoder.endStructure(descriptor)
        return if (seen) GooglePlaceGeometry(nullableSerializableElement) else GooglePlaceGeometry()
    }

    override fun serialize(encoder: Encoder, value: GooglePlaceGeometry) {
        val same: GoogleLatLng? = value.location
        val descriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: a null location writes an empty structure. A non-null location goes through
        // GoogleLatLngSerializer, which may itself omit NaN coordinates.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || same != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, GoogleLatLngSerializer, value.location)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
