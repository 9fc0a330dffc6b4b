/*
 * Reads and writes UploadAvatarResponseDto as a structure with one required string element,
 * avatar_key, mapped to avatarKey. Deserialization handles both the sequential mode, where the
 * format promises elements in order, and the indexed loop. Either way, a missing key raises
 * MissingFieldException and an unexpected index raises UnknownFieldException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UploadAvatarResponseDtoSerializer : GeneratedSerializer<UploadAvatarResponseDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.UploadAvatarResponseDto", this, 1)
        .apply {
            // false marks the element as not optional, which matches the required check in
            // deserialize.
            addElement("avatar_key", false)
        }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): UploadAvatarResponseDto {
    var avatarKey: String? = null
    val compositeDecoder = decoder.beginStructure(descriptor)
    if (compositeDecoder.decodeSequentially()) {
      avatarKey = compositeDecoder.decodeStringElement(descriptor, 0)
    } else {
      var loop = true
      while  (loop) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          -1 -> loop = false
          0 -> {
            avatarKey = compositeDecoder.decodeStringElement(descriptor, 0)
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // An absent avatar_key fails here, with the exception naming the field and the descriptor's
    // serial name.
    return UploadAvatarResponseDto(avatarKey ?: throw MissingFieldException(listOf("avatar_key"), descriptor.serialName))
  }

  override fun serialize(encoder: Encoder, value: UploadAvatarResponseDto) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Writes only element 0, the avatar_key string.
    compositeEncoder.encodeStringElement(descriptor, 0, value.avatarKey)
    compositeEncoder.endStructure(descriptor)
  }
}
