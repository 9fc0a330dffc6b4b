/*
 * Converts VideoInviteDto to and from a structure of eight elements. id, status, initiated_by,
 * initiator_role, created_at and updated_at are required, while responder_id and responder_role
 * are optional and nullable. The status and role elements use serializers taken from
 * VideoInviteDto.serializers at indexes 1, 3 and 5, the same slots in childSerializers,
 * deserialize and serialize; the timestamps are plain strings. Decoding sets one bit per element
 * read and checks the required bits after the structure closes. Encoding writes the required
 * elements every time and the optional ones only when set or when defaults are requested.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object VideoInviteDtoSerializer : GeneratedSerializer<VideoInviteDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.VideoInviteDto",
      this, 8).apply {
    addElement("id", false)
    addElement("status", false)
    addElement("initiated_by", false)
    addElement("initiator_role", false)
    // The true flag on these two entries is what leaves bits 4 and 5 out of the required mask
    // 0xCF.
    addElement("responder_id", true)
    addElement("responder_role", true)
    addElement("created_at", false)
    addElement("updated_at", false)
  }

  /**
   * Index 5 is cast to a VideoInviteRole serializer and wrapped in nullable because responder_role
   * may be null, while indexes 1 and 3 are used unchanged.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    VideoInviteDto.serializers[1].value,
    StringSerializer,
    VideoInviteDto.serializers[3].value,
    StringSerializer.nullable,
    (VideoInviteDto.serializers[5].value as KSerializer<VideoInviteRole>).nullable,
    StringSerializer,
    StringSerializer,
  )

  override fun deserialize(decoder: Decoder): VideoInviteDto {
    var local0: String? = null
    var local1: VideoInviteStatus? = null
    var local2: String? = null
    var local3: VideoInviteRole? = null
    var local4: String? = null
    var local5: VideoInviteRole? = null
    var local6: String? = null
    var local7: String? = null
    // Bit n is set once element n has been decoded, from 0x01 for id up to 0x80 for updated_at.
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)

    if (input.decodeSequentially()) {
      local0 = (input.decodeStringElement(descriptor, 0))
      bitMask0 = bitMask0 or 0x00000001

      // The entry from serializers is cast to a typed strategy so that the decoded value can be
      // stored in local1.
      local1 = input.decodeSerializableElement(descriptor, 1,
          VideoInviteDto.serializers[1].value as DeserializationStrategy<VideoInviteStatus>, local1)
      bitMask0 = bitMask0 or 0x00000002

      local2 = (input.decodeStringElement(descriptor, 2))
      bitMask0 = bitMask0 or 0x00000004

      local3 = input.decodeSerializableElement(descriptor, 3,
          VideoInviteDto.serializers[3].value as DeserializationStrategy<VideoInviteRole>, local3)
      bitMask0 = bitMask0 or 0x00000008

      local4 = (input.decodeNullableSerializableElement(descriptor, 4, StringSerializer,
          local4))
      // The optional bits are still set when read, although the check after decoding ignores them.
      bitMask0 = bitMask0 or 0x00000010

      local5 = (input.decodeNullableSerializableElement(descriptor, 5,
          VideoInviteDto.serializers[5].value as DeserializationStrategy<VideoInviteRole>, local5))
      bitMask0 = bitMask0 or 0x00000020

      local6 = (input.decodeStringElement(descriptor, 6))
      bitMask0 = bitMask0 or 0x00000040

      local7 = (input.decodeStringElement(descriptor, 7))
      bitMask0 = bitMask0 or 0x00000080
    } else {
      var inputLoop = true
      while (inputLoop) {
        // Elements may arrive in any order or not at all; an index outside 0 to 7 raises
        // UnknownFieldException.
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> inputLoop = false

          0 -> {
            local0 = (input.decodeStringElement(descriptor, 0))
            bitMask0 = bitMask0 or 0x00000001
          }

          1 -> {
            local1 = input.decodeSerializableElement(descriptor, 1,
                VideoInviteDto.serializers[1].value as DeserializationStrategy<VideoInviteStatus>, local1)
            bitMask0 = bitMask0 or 0x00000002
          }

          2 -> {
            local2 = (input.decodeStringElement(descriptor, 2))
            bitMask0 = bitMask0 or 0x00000004
          }

          3 -> {
            local3 = input.decodeSerializableElement(descriptor, 3,
                VideoInviteDto.serializers[3].value as DeserializationStrategy<VideoInviteRole>, local3)
            bitMask0 = bitMask0 or 0x00000008
          }

          4 -> {
            local4 = (input.decodeNullableSerializableElement(descriptor, 4, StringSerializer,
                local4))
            bitMask0 = bitMask0 or 0x00000010
          }

          5 -> {
            local5 = (input.decodeNullableSerializableElement(descriptor, 5,
                VideoInviteDto.serializers[5].value as DeserializationStrategy<VideoInviteRole>, local5))
            bitMask0 = bitMask0 or 0x00000020
          }

          6 -> {
            local6 = (input.decodeStringElement(descriptor, 6))
            bitMask0 = bitMask0 or 0x00000040
          }

          7 -> {
            local7 = (input.decodeStringElement(descriptor, 7))
            bitMask0 = bitMask0 or 0x00000080
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }

    input.endStructure(descriptor)
    // Required: id, status, initiated_by, initiator_role, created_at, updated_at
    if ((bitMask0 and 0x000000CF) != 0x000000CF) {
      throwMissingFieldException(bitMask0, 0x000000CF, descriptor)
    }
    // After that check, each !! targets a field whose decode ran and returned a non-null value, so
    // none of them can throw; local4 and local5 stay null when absent.
    return VideoInviteDto(local0!!, local1!!, local2!!, local3!!, local4, local5, local6!!,
        local7!!)
  }

  override fun serialize(encoder: Encoder, value: VideoInviteDto) {
    val output = encoder.beginStructure(descriptor)
    // Required elements are written unconditionally, in index order.
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeSerializableElement(descriptor, 1,
        VideoInviteDto.serializers[1].value as SerializationStrategy<VideoInviteStatus>,
        value.status)
    output.encodeStringElement(descriptor, 2, value.initiatedBy)
    output.encodeSerializableElement(descriptor, 3,
        VideoInviteDto.serializers[3].value as SerializationStrategy<VideoInviteRole>,
        value.initiatorRole)
    // For example, with defaults off, an invite whose responderId is null omits responder_id
    // entirely.
    if (
      output.shouldEncodeElementDefault(descriptor, 4)
      || value.responderId != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.responderId)
    }

    if (
      output.shouldEncodeElementDefault(descriptor, 5)
      || value.responderRole != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 5,
          VideoInviteDto.serializers[5].value as SerializationStrategy<VideoInviteRole>,
          value.responderRole)
    }

    // Both timestamps are written as the strings held in the DTO, with no parsing or formatting
    // here.
    output.encodeStringElement(descriptor, 6, value.createdAt)
    output.encodeStringElement(descriptor, 7, value.updatedAt)
    output.endStructure(descriptor)
  }
}
