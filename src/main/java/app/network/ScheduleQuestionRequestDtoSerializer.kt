/*
 * Converts ScheduleQuestionRequestDto to and from a structure holding one required long element,
 * expiry_seconds. Decoding records in a bit mask whether the element was read and fails after the
 * structure closes if it was not. Encoding always writes the element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object ScheduleQuestionRequestDtoSerializer : GeneratedSerializer<ScheduleQuestionRequestDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.ScheduleQuestionRequestDto",
      this, 1).apply {
    // false makes expiry_seconds required, and the bit check in deserialize enforces it.
    addElement("expiry_seconds", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    LongSerializer,
  )

  override fun deserialize(decoder: Decoder): ScheduleQuestionRequestDto {
    // 0L is only a placeholder: bit 0 of bitMask0, not this value, shows whether the element
    // arrived, so an explicit 0 still counts as present.
    var local0 = 0L
    var bitMask0 = 0
    val input = decoder.beginStructure(descriptor)

    if (input.decodeSequentially()) {
      local0 = input.decodeLongElement(descriptor, 0)
      bitMask0 = bitMask0 or 0x00000001
    } else {
      var inputLoop = true
      while (inputLoop) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> inputLoop = false

          0 -> {
            local0 = input.decodeLongElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x00000001
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }

    input.endStructure(descriptor)
    // expiry_seconds is required
    if ((bitMask0 and 0x00000001) != 0x00000001) {
      // For example, an empty object leaves bitMask0 at 0; 0 AND 1 differs from 1, so this throws
      // and names the missing field from the descriptor.
      throwMissingFieldException(bitMask0, 0x00000001, descriptor)
    }
    return ScheduleQuestionRequestDto(local0)
  }

  override fun serialize(encoder: Encoder, value: ScheduleQuestionRequestDto) {
    val output = encoder.beginStructure(descriptor)
    // There is no default to compare against, so the element is written unconditionally.
    output.encodeLongElement(descriptor, 0, value.expirySeconds)
    output.endStructure(descriptor)
  }
}
