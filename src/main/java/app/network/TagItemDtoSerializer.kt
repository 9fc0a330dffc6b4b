/*
 * Converts TagItemDto to and from a structured format with six string elements: five are required,
 * and icon is optional and nullable. deserialize reads the elements in descriptor order or by
 * index and sets one mask bit for each element it sees. It fails if any of the five required bits
 * is clear. serialize writes the five required strings unconditionally, and writes icon only when
 * it is non-null or the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object TagItemDtoSerializer : GeneratedSerializer<TagItemDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.TagItemDto", this, 6).apply {
    addElement("id", isOptional = false)
    addElement("name", isOptional = false)
    addElement("slug", isOptional = false)
    addElement("category", isOptional = false)
    addElement("color", isOptional = false)
    addElement("icon", isOptional = true)
  }

  /**
   * The order follows the descriptor: five plain strings, then a nullable string for icon at index
   * 5.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = StringSerializer
    return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): TagItemDto {
    // Bit n of seenMask is set once element n has been decoded.
    var seenMask = 0
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var category: String? = null
    var color: String? = null
    var icon: String? = null
    val input = decoder.beginStructure(descriptor)
    // Sequential mode reads all six elements in order, so the mask is 63, which is bits 0 to 5.
    if (input.decodeSequentially()) {
      id = input.decodeStringElement(descriptor, 0)
      name = input.decodeStringElement(descriptor, 1)
      slug = input.decodeStringElement(descriptor, 2)
      category = input.decodeStringElement(descriptor, 3)
      color = input.decodeStringElement(descriptor, 4)
      icon = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, icon)
      seenMask = 63
    } else {
      var decoding = true
      while (decoding) {
        // Any index above 5 throws UnknownFieldException, and a repeated string key overwrites its
        // earlier value.
        when (val inputIndex = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            id = input.decodeStringElement(descriptor, 0)
            seenMask = seenMask or 1
          }

          1 -> {
            name = input.decodeStringElement(descriptor, 1)
            seenMask = seenMask or 2
          }

          2 -> {
            slug = input.decodeStringElement(descriptor, 2)
            seenMask = seenMask or 4
          }

          3 -> {
            category = input.decodeStringElement(descriptor, 3)
            seenMask = seenMask or 8
          }

          4 -> {
            color = input.decodeStringElement(descriptor, 4)
            // 0x10 and 0x20 are bits 4 and 5, matching indices 4 and 5.
            seenMask = seenMask or 0x10
          }

          5 -> {
            icon = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, icon)
            seenMask = seenMask or 0x20
          }

          else -> throw UnknownFieldException(inputIndex)
        }
      }
    }
    input.endStructure(descriptor)
    // The mask tells which required strings were missing; a missing one fails here.
    if (seenMask and 0x1F != 0x1F) throwMissingFieldException(seenMask, 0x1F, descriptor)
    // Example: input lacking color but holding icon leaves the mask at 0x2F; masking with 0x1F
    // gives 0x0F, not 0x1F, so the call above throws. Reaching this line means bits 0 to 4 are
    // set, so each !! finds a decoded string, while a missing icon stays null.
    return TagItemDto(id!!,
                      name!!,
                      slug!!,
                      category!!,
                      color!!,
                      icon)
  }

  override fun serialize(encoder: Encoder, value: TagItemDto) {
    val id = value.id
    val icon = value.icon
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, id)
    output.encodeStringElement(descriptor, 1, value.name)
    output.encodeStringElement(descriptor, 2, value.slug)
    output.encodeStringElement(descriptor, 3, value.category)
    output.encodeStringElement(descriptor, 4, value.color)
    // A null icon is left out unless defaults are requested, and an absent icon decodes back to
    // null.
    if (output.shouldEncodeElementDefault(descriptor, 5) || icon != null) {
      output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, icon)
    }
    output.endStructure(descriptor)
  }
}
