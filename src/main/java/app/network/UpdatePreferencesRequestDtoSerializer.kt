/*
 * Converts UpdatePreferencesRequestDto to and from a structure of seven optional, nullable
 * elements: three strings, three booleans and one int. Descriptor entries, childSerializers and
 * constructor arguments share the same index order 0 to 6, so adding or moving a field means
 * changing all three in step. Decoding starts every field at null and fills only the elements
 * present. Encoding leaves out each null field unless the format asks for defaults, so output
 * carries only the fields that were set.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

public object UpdatePreferencesRequestDtoSerializer : GeneratedSerializer<UpdatePreferencesRequestDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.UpdatePreferencesRequestDto",
      this, 7).apply {
    // Every element is marked optional, so any subset, including none, is accepted on input.
    addElement("theme", true)
    addElement("language", true)
    addElement("timezone", true)
    addElement("push_notifications", true)
    addElement("answerer_mode_active", true)
    addElement("answerer_ping_count", true)
    addElement("free_for_chat", true)
  }

  /**
   * Each entry is wrapped in nullable because every property can be null; its position must match
   * the element index in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    BooleanSerializer.nullable,
    BooleanSerializer.nullable,
    IntSerializer.nullable,
    BooleanSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): UpdatePreferencesRequestDto {
    // null is both the starting value and the result for any element the input leaves out.
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: Boolean? = null
    var local4: Boolean? = null
    var local5: Int? = null
    var local6: Boolean? = null
    val input = decoder.beginStructure(descriptor)

    // In sequential mode the format supplies all seven elements in index order, so each is read
    // once without consulting decodeElementIndex.
    if (input.decodeSequentially()) {
      // The nullable element call handles an explicit null itself, so the plain serializer is
      // enough; the current local goes in as the previous value.
      local0 = (input.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
          local0))

      local1 = (input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
          local1))

      local2 = (input.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
          local2))

      local3 = (input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer,
          local3))

      local4 = (input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer,
          local4))

      local5 = (input.decodeNullableSerializableElement(descriptor, 5, IntSerializer,
          local5))

      local6 = (input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer,
          local6))
    } else {
      var inputLoop = true
      while (inputLoop) {
        // Here elements come in any order; an index outside 0 to 6 raises UnknownFieldException,
        // and a repeated index overwrites the earlier value.
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> inputLoop = false

          0 -> {
            local0 = (input.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
                local0))
          }

          1 -> {
            local1 = (input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
                local1))
          }

          2 -> {
            local2 = (input.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
                local2))
          }

          3 -> {
            local3 = (input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer,
                local3))
          }

          4 -> {
            local4 = (input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer,
                local4))
          }

          5 -> {
            local5 = (input.decodeNullableSerializableElement(descriptor, 5, IntSerializer,
                local5))
          }

          6 -> {
            local6 = (input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer,
                local6))
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }

    // No missing-field check follows, so an empty object yields a DTO with all seven fields null.
    input.endStructure(descriptor)
    return UpdatePreferencesRequestDto(local0, local1, local2, local3, local4, local5, local6)
  }

  override fun serialize(encoder: Encoder, value: UpdatePreferencesRequestDto) {
    val output = encoder.beginStructure(descriptor)

    // For example, with theme "dark", the other fields null and defaults off, only the theme
    // element is written.
    if (
      output.shouldEncodeElementDefault(descriptor, 0)
      || value.theme != null
    ) {
      // When the format does request defaults, a null theme is written as an explicit null.
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.theme)
    }

    if (
      output.shouldEncodeElementDefault(descriptor, 1)
      || value.language != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.language)
    }

    if (
      output.shouldEncodeElementDefault(descriptor, 2)
      || value.timezone != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.timezone)
    }

    if (
      output.shouldEncodeElementDefault(descriptor, 3)
      || value.pushNotifications != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer,
          value.pushNotifications)
    }

    if (
      output.shouldEncodeElementDefault(descriptor, 4)
      || value.answererModeActive != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer,
          value.answererModeActive)
    }

    if (
      output.shouldEncodeElementDefault(descriptor, 5)
      || value.answererPingCount != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 5, IntSerializer,
          value.answererPingCount)
    }

    if (
      output.shouldEncodeElementDefault(descriptor, 6)
      || value.freeForChat != null
    ) {
      output.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.freeForChat)
    }

    // Elements are written in index order, matching the descriptor.
    output.endStructure(descriptor)
  }
}
