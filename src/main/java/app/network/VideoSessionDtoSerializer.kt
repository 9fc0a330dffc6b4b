/*
 * Converts VideoSessionDto to and from kotlinx.serialization formats through a fixed eight-element
 * descriptor of strings. Five elements are mandatory and three nullable ones may be absent.
 * deserialize records each element it reads as a bit in a mask and rejects the structure unless
 * all five mandatory bits are set. serialize writes the mandatory five unconditionally and writes
 * the nullable three only when they are non-null or the format requests defaults. The descriptor
 * order gives the index used by every encode and decode call and the bit position in the mask.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object VideoSessionDtoSerializer : GeneratedSerializer<VideoSessionDto> {
  /**
   * Only access_token, websocket_url and join_url are flagged optional. They match the nullable
   * entries in childSerializers and are the three elements left out of the 0xC7 mask.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.VideoSessionDto", this, 8).apply {
        addElement("provider", false)
        addElement("room_name", false)
        addElement("participant_identity", false)
        addElement("access_token", true)
        addElement("websocket_url", true)
        addElement("join_url", true)
        addElement("recording_object_prefix", false)
        addElement("expires_at", false)
  }

  /**
   * Order must stay aligned with the descriptor, with indices 3 to 5 being the nullable string
   * elements.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, StringSerializer)

  public override fun deserialize(decoder: Decoder): VideoSessionDto {
    var mask = 0
    var provider: String? = null
    var roomName: String? = null
    var participantIdentity: String? = null
    var accessToken: String? = null
    var websocketUrl: String? = null
    var joinUrl: String? = null
    var recordingObjectPrefix: String? = null
    var expiresAt: String? = null
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Sequential formats supply all eight elements in order, so mask is set to 255. The nullable
    // elements are read with null as the previous value.
    if (composite.decodeSequentially()) {
      provider = composite.decodeStringElement(descriptor, 0)
      roomName = composite.decodeStringElement(descriptor, 1)
      participantIdentity = composite.decodeStringElement(descriptor, 2)
      accessToken = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
      websocketUrl = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
      joinUrl = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
      recordingObjectPrefix = composite.decodeStringElement(descriptor, 6)
      expiresAt = composite.decodeStringElement(descriptor, 7)
      mask = 255
    }
    else {
      var reading = 1
      while (reading != 0) {
        // A value of -1 ends the loop, and any index outside 0..7 raises UnknownFieldException. A
        // repeated element replaces the earlier one.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          -1 -> reading = 0
          0 -> {
            provider = composite.decodeStringElement(descriptor, 0)
            mask = mask or 1
          }
          1 -> {
            roomName = composite.decodeStringElement(descriptor, 1)
            mask = mask or 2
          }
          2 -> {
            participantIdentity = composite.decodeStringElement(descriptor, 2)
            mask = mask or 4
          }
          3 -> {
            accessToken = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, accessToken)
            mask = mask or 8
          }
          4 -> {
            websocketUrl = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, websocketUrl)
            mask = mask or 16
          }
          5 -> {
            joinUrl = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, joinUrl)
            mask = mask or 32
          }
          6 -> {
            recordingObjectPrefix = composite.decodeStringElement(descriptor, 6)
            mask = mask or 64
          }
          7 -> {
            expiresAt = composite.decodeStringElement(descriptor, 7)
            mask = mask or 128
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // 0xC7 is 1+2+4+64+128 = 199, the bits of indices 0, 1, 2, 6 and 7. Input with every element
    // but expires_at yields mask 127, and 127 and 199 = 71, so the missing-field exception is
    // raised.
    composite.endStructure(descriptor)
    // The mask tells missing required elements from decoded ones; a missing one fails here.
    if (mask and 0xC7 != 0xC7) throwMissingFieldException(mask, 0xC7, descriptor)
    // The !! calls hold only because of the mask check. The three nullable elements pass through
    // as read and are null when absent.
    return VideoSessionDto(provider!!, roomName!!, participantIdentity!!, accessToken, websocketUrl, joinUrl, recordingObjectPrefix!!, expiresAt!!)
  }

  public override fun serialize(encoder: Encoder, value: VideoSessionDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    var element = value.provider
    var joinUrl = value.joinUrl
    var websocketUrl = value.websocketUrl
    var accessToken = value.accessToken
    composite.encodeStringElement(descriptor, 0, element)
    composite.encodeStringElement(descriptor, 1, value.roomName)
    composite.encodeStringElement(descriptor, 2, value.participantIdentity)
    // The nullable elements are skipped when null unless the format asks for defaults, in which
    // case an explicit null is written. Decoding an omitted one gives back null.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || accessToken != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, accessToken)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || websocketUrl != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, websocketUrl)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || joinUrl != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, joinUrl)
    }
    // recording_object_prefix and expires_at are mandatory, so like the first three they are
    // written with no default check.
    composite.encodeStringElement(descriptor, 6, value.recordingObjectPrefix)
    composite.encodeStringElement(descriptor, 7, value.expiresAt)
    composite.endStructure(descriptor)
  }
}
