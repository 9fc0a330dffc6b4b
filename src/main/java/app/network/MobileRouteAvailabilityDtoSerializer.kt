/*
 * Serializer for MobileRouteAvailabilityDto, whose single optional element holds a
 * MobileRangeConfigDto under the key location_min_distance_meters. deserialize reads that element
 * in one sequential pass or through an index loop. When the key is absent it substitutes a default
 * MobileRangeConfigDto. serialize leaves the element out when it equals that default, unless the
 * encoder asks for defaults. The result is that an absent key and a default value round-trip to
 * the same object.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MobileRouteAvailabilityDtoSerializer : GeneratedSerializer<MobileRouteAvailabilityDto> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.telnelia.get_info.network.backend.MobileRouteAvailabilityDto",
        this,
        1
    ).apply {
    	// true marks the element optional, so input without this key still decodes.
    	addElement("location_min_distance_meters", true)
    }
    /**
     * Index 0 here must match the descriptor's element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MobileRangeConfigSerializer
    )
    override fun deserialize(decoder: Decoder): MobileRouteAvailabilityDto {
        val composite = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var `location-min-distance-meters`: MobileRangeConfigDto? = null
        // Sequential mode means the format promises elements in declaration order with none
        // skipped, so element 0 is read directly without asking for an index.
        if (composite.decodeSequentially()) {
            `location-min-distance-meters` = composite.decodeSerializableElement(descriptor, 0, MobileRangeConfigSerializer, null)
            bitMask0 = 0x00000001
        } else {
            var loop = true
            while(loop) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // A duplicate key is decoded again, with the earlier result passed as the
                        // previous value, and the new result replaces it.
                        `location-min-distance-meters` = composite.decodeSerializableElement(descriptor, 0, MobileRangeConfigSerializer, `location-min-distance-meters`)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return MobileRouteAvailabilityDto(
            `location-min-distance-meters` ?: MobileRangeConfigDto()
        )
    }
    override fun serialize(
        encoder: Encoder,
        value: MobileRouteAvailabilityDto
    ) {
        val composite = encoder.beginStructure(descriptor)
        // Omission is decided by equality with a fresh MobileRangeConfigDto(). A value equal to
        // that default is dropped unless the encoder forces defaults, and deserialize later
        // restores the same default.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.locationMinDistanceMeters != MobileRangeConfigDto()) {
            composite.encodeSerializableElement(descriptor, 0, MobileRangeConfigSerializer, value.locationMinDistanceMeters)
        }
        composite.endStructure(descriptor)
    }
}
