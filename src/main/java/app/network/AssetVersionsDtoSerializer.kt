/*
 * Converts AssetVersionsDto to and from any kotlinx.serialization format as a structure with one
 * optional string element, i18n, at index 0. Decoding reads that element either in one fixed-order
 * pass or through an index loop, closes the structure, and then substitutes "1" when nothing was
 * read. Encoding leaves the element out when it equals "1", unless the format asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object AssetVersionsDtoSerializer : GeneratedSerializer<AssetVersionsDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.AssetVersionsDto",
      this, 1).apply {
    // The true flag marks i18n optional, so input without it is accepted and reaches the "1"
    // fallback in deserialize.
    addElement("i18n", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
  )

  override fun deserialize(decoder: Decoder): AssetVersionsDto {
    var local0: String? = null
    val input = decoder.beginStructure(descriptor)

    if (input.decodeSequentially()) {
      local0 = (input.decodeStringElement(descriptor, 0))
    } else {
      var inputLoop = true
      while (inputLoop) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> inputLoop = false

          0 -> {
            local0 = (input.decodeStringElement(descriptor, 0))
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }

    input.endStructure(descriptor)
    // An absent i18n falls back to its default "1"
    return AssetVersionsDto(local0 ?: "1")
  }

  override fun serialize(encoder: Encoder, value: AssetVersionsDto) {
    val output = encoder.beginStructure(descriptor)

    // For example, with defaults off, i18n "1" is omitted while "2" is written.
    if (
      output.shouldEncodeElementDefault(descriptor, 0)
      || value.i18n != "1"
    ) {
      output.encodeStringElement(descriptor, 0, value.i18n)
    }

    output.endStructure(descriptor)
  }
}
