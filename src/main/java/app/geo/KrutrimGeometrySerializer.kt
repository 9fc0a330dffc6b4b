/*
 * Reads and writes KrutrimGeometry as a structure with a single optional "location" element,
 * delegating its contents to KrutrimLatLngSerializer. Unlike the Google geometry, location is
 * non-null here. Decoding therefore uses the plain element calls, and a missing key falls back to
 * KrutrimGeometry's own default. Encoding omits the location when it equals a freshly built
 * KrutrimLatLng, unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object KrutrimGeometrySerializer : GeneratedSerializer<KrutrimGeometry> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.exampledev.get_info.services.map.KrutrimGeometry", this, 1).apply {
            addElement("location", isOptional = true)
        }

    /**
     * Not wrapped with nullable, since element 0 is declared non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(KrutrimLatLngSerializer)

    override fun deserialize(decoder: Decoder): KrutrimGeometry {
        val descriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = false
        var nullableSerializableElement: KrutrimLatLng? = null
        if (compositeDecoder.decodeSequentially()) {
            // A non-nullable serializer is used here, so the decoded location is never null.
            nullableSerializableElement = compositeDecoder.decodeSerializableElement(descriptor, 0, KrutrimLatLngSerializer, null)
            seen = true
        } else while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                break
            } else if (decodeElementIndex == 0) {
                // The earlier location is passed back so that a repeated key sees the value
                // already read.
                nullableSerializableElement = compositeDecoder.decodeSerializableElement(descriptor, 0, KrutrimLatLngSerializer, nullableSerializableElement)
                seen = true
            } else throw UnknownFieldException(decodeElementIndex)
        }
        compositeDecoder.endStructure(descriptor)
        // With no location key, the no-argument constructor supplies the default location.
        return if (seen) KrutrimGeometry(nullableSerializableElement!!) else KrutrimGeometry()
    }

    override fun serialize(encoder: Encoder, value: KrutrimGeometry) {
        val same: KrutrimLatLng = value.location
        val descriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // The check uses equals against a newly constructed KrutrimLatLng(), so a location equal
        // to that default is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || same != KrutrimLatLng()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, KrutrimLatLngSerializer, value.location)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
