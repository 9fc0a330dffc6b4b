/*
 * Reads and writes GeoPointDto as a structure of two doubles, lat and lon, both marked optional in
 * the shared descriptor, which fixes their indices at 0 and 1. deserialize loops over element
 * indices until DECODE_DONE and records each element it sees as a bit in a mask passed to the
 * constructor. serialize leaves out any coordinate equal to 0.0 unless the encoder asks for
 * default values.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for GeoPointDto. Both elements are optional; an absent one decodes as 0.0 through
 * the mask the constructor takes.
 */
object GeoPointDtoSerializer : GeneratedSerializer<GeoPointDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.GeoPointDto", this, 2).apply {
            addElement("lat", true)
            addElement("lon", true)
        }

    /**
     * One entry per descriptor element, in index order, so index 0 is lat and index 1 is lon.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DoubleSerializer, DoubleSerializer)

    override fun deserialize(decoder: Decoder): GeoPointDto {
        val input = decoder.beginStructure(descriptor)
        var lat = 0.0
        var lon = 0.0
        var mask = 0
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Bit 1 marks lat as present and bit 2 marks lon; for example, input with only lon
                // gives a mask of 2 and leaves lat at 0.0.
                0 -> { lat = input.decodeDoubleElement(descriptor, 0); mask = mask or 1 }
                1 -> { lon = input.decodeDoubleElement(descriptor, 1); mask = mask or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return GeoPointDto(lat, lon, mask)
    }

    override fun serialize(encoder: Encoder, value: GeoPointDto) {
        val output = encoder.beginStructure(descriptor)
        // A coordinate of exactly 0.0 is omitted unless defaults are requested, and when read back
        // the missing element becomes 0.0 again.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.lat != 0.0) output.encodeDoubleElement(descriptor, 0, value.lat)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.lon != 0.0) output.encodeDoubleElement(descriptor, 1, value.lon)
        output.endStructure(descriptor)
    }
}
