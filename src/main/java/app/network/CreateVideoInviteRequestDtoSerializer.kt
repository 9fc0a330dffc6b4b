/*
 * Encodes and decodes CreateVideoInviteRequestDto as a structure with one element, "role". That
 * element's serializer is read from CreateVideoInviteRequestDto.childSerializers[0] in both
 * directions. Decoding reads role either in one sequential pass or through an index loop. It
 * records in a bitmask whether role was seen and hands both to the DTO constructor. No
 * missing-field check happens here. Encoding writes role unconditionally.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CreateVideoInviteRequestDtoSerializer : GeneratedSerializer<CreateVideoInviteRequestDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.CreateVideoInviteRequestDto", this, 1,).apply {
            // Marked as not optional, so the descriptor reports role as required.
            addElement("role", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CreateVideoInviteRequestDto.childSerializers[0].value
    )

    override fun deserialize(decoder: Decoder): CreateVideoInviteRequestDto {
        val structDec =  decoder.beginStructure(descriptor)
        // Entries are taken through .value, so each element serializer is fetched only where it is
        // used.
        val sers = CreateVideoInviteRequestDto.childSerializers
            var iter = true
            var idx = 0
            var bitmask = 0
            var role: VideoInviteRole? = null
            // Formats that guarantee element order take this branch, which reads index 0 directly
            // with no index lookup.
            if (structDec.decodeSequentially()) {
                role = structDec.decodeSerializableElement(descriptor, 0, sers[0].value as DeserializationStrategy<VideoInviteRole>, null)
                // The sequential path always reads role, so bit 0 is set outright.
                bitmask = 1
              } else {
              while (iter) {
                idx = structDec.decodeElementIndex(descriptor)
                when (idx) {
                  CompositeDecoder.DECODE_DONE -> iter = false
                  0 -> {
                    // The earlier role is passed as the previous value, so a repeated key is
                    // decoded against it.
                    role = structDec.decodeSerializableElement(descriptor, 0, sers[0].value as DeserializationStrategy<VideoInviteRole>, role)
                    bitmask = bitmask or 1
                  }
                  else -> throw UnknownFieldException(idx)
                }
                }
              }
        structDec.endStructure(descriptor)
        // If role never appeared, it stays null and bitmask stays 0 when the constructor receives
        // them.
        return CreateVideoInviteRequestDto(bitmask, role,)
    }

    override fun serialize(encoder: Encoder, value: CreateVideoInviteRequestDto) {
        val composite =  encoder.beginStructure(descriptor)
        // Role is written even when null. No default check is made, unlike the optional elements
        // in other serializers here.
        composite.encodeSerializableElement(descriptor, 0, CreateVideoInviteRequestDto.childSerializers[0].value as SerializationStrategy<VideoInviteRole>, value.role)
         composite.endStructure(descriptor)
    }
}
