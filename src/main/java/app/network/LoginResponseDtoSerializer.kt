/*
 * Converts LoginResponseDto to and from a structured format, with access_token, refresh_token and
 * expires_at required and user_status optional. deserialize collects the elements in descriptor
 * order or by index and records each one it sees as a bit in a mask. Before it builds the object,
 * it rejects the input if any required bit is clear. serialize writes the three required values
 * unconditionally, and writes user_status only when it is non-null or the encoder asks for
 * defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object LoginResponseDtoSerializer : GeneratedSerializer<LoginResponseDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.LoginResponseDto", this, 4).apply {
    addElement("access_token", isOptional = false)
    addElement("refresh_token", isOptional = false)
    addElement("expires_at", isOptional = false)
    addElement("user_status", isOptional = true)
  }

  /**
   * The status serializer from LoginResponseDto.serializers() is cast and wrapped as nullable, so
   * index 3 can hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = LoginResponseDto.serializers()
    return arrayOf(StringSerializer,
                   StringSerializer,
                   LongSerializer,
                   (serializers[3].value as KSerializer<AccountStatus>).nullable)
  }

  override fun deserialize(decoder: Decoder): LoginResponseDto {
    // Bit n of seenMask is set once element n has been decoded.
    var seenMask = 0
    var accessToken: String? = null
    var refreshToken: String? = null
    // 0 is only a starting value here; the mask check below rejects any input that never sets
    // expiresAt.
    var expiresAt = 0L
    var userStatus: AccountStatus? = null
    val serializers = LoginResponseDto.serializers()
    val input = decoder.beginStructure(descriptor)
    // Sequential mode reads every element in order, so the mask becomes 15 and the required-field
    // check passes.
    if (input.decodeSequentially()) {
      accessToken = input.decodeStringElement(descriptor, 0)
      refreshToken = input.decodeStringElement(descriptor, 1)
      expiresAt = input.decodeLongElement(descriptor, 2)
      userStatus = input.decodeNullableSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<AccountStatus>, userStatus)
      seenMask = 15
    } else {
      var decoding = true
      while (decoding) {
        // An index outside 0 to 3 throws UnknownFieldException. A repeated token or expiry key
        // keeps its later value.
        when (val inputIndex = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            accessToken = input.decodeStringElement(descriptor, 0)
            seenMask = seenMask or 1
          }

          1 -> {
            refreshToken = input.decodeStringElement(descriptor, 1)
            seenMask = seenMask or 2
          }

          2 -> {
            expiresAt = input.decodeLongElement(descriptor, 2)
            seenMask = seenMask or 4
          }

          3 -> {
            userStatus = input.decodeNullableSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<AccountStatus>, userStatus)
            seenMask = seenMask or 8
          }

          else -> throw UnknownFieldException(inputIndex)
        }
      }
    }
    input.endStructure(descriptor)
    // The mask tells which required elements were absent; a missing one fails here.
    if (seenMask and 7 != 7) throwMissingFieldException(seenMask, 7, descriptor)
    // Example: input with both tokens but no expires_at leaves the mask at 0b1011; masking with 7
    // gives 3, not 7, so the call above throws. Reaching this line means bits 0 and 1 are set, so
    // both !! operators find a decoded string.
    return LoginResponseDto(accessToken!!, refreshToken!!, expiresAt, userStatus)
  }

  override fun serialize(encoder: Encoder, value: LoginResponseDto) {
    val serializers = LoginResponseDto.serializers()
    val accessToken = value.accessToken
    val refreshToken = value.refreshToken
    val expiresAt = value.expiresAt
    val userStatus = value.userStatus
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, accessToken)
    output.encodeStringElement(descriptor, 1, refreshToken)
    output.encodeLongElement(descriptor, 2, expiresAt)
    // When user_status is null and defaults are not requested, the key is left out, and decoding
    // then restores null.
    if (output.shouldEncodeElementDefault(descriptor, 3) || userStatus != null) {
      output.encodeNullableSerializableElement(descriptor, 3, serializers[3].value as SerializationStrategy<AccountStatus>, userStatus)
    }
    output.endStructure(descriptor)
  }
}
