/*
 * Converts HomeUiActionDto to and from a structured format such as JSON, using the four keys named
 * in the descriptor. deserialize reads the elements either in fixed order, when the decoder allows
 * that, or by index in any order. It then fills each absent key with a default: an empty string, a
 * null label or an empty map. serialize mirrors this and skips any element that still holds its
 * default, unless the encoder asks for defaults to be written. The descriptor, childSerializers
 * and both methods must give each element the same index.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object HomeUiActionDtoSerializer : GeneratedSerializer<HomeUiActionDto> {
  /**
   * Every element is optional, so an input object with no keys at all decodes without error into
   * an action where every field holds its default.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.HomeUiActionDto", this, 4).apply {
    addElement("kind", isOptional = true)
    addElement("target", isOptional = true)
    addElement("label_key", isOptional = true)
    addElement("params", isOptional = true)
  }

  /**
   * The array order matches the descriptor indices: two plain strings, a nullable string for
   * label_key, and the params entry taken from index 3 of HomeUiActionDto.serializers().
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = HomeUiActionDto.serializers()
    val stringSerializer = StringSerializer
    return arrayOf(stringSerializer,
                   stringSerializer,
                   stringSerializer.nullable,
                   serializers[3].value)
  }

  override fun deserialize(decoder: Decoder): HomeUiActionDto {
    // Bit n of seenMask is set once element n has been decoded.
    var seenMask = 0
    var kind: String? = null
    var target: String? = null
    var labelKey: String? = null
    var params: Map<String, kotlinx.serialization.json.JsonElement>? = null
    val serializers = HomeUiActionDto.serializers()
    val input = decoder.beginStructure(descriptor)
    // In sequential mode all four elements are read in descriptor order with no index lookup, so
    // the mask is set to 15, which is bits 0 to 3.
    if (input.decodeSequentially()) {
      kind = input.decodeStringElement(descriptor, 0)
      target = input.decodeStringElement(descriptor, 1)
      labelKey = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, labelKey)
      params = input.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<Map<String, kotlinx.serialization.json.JsonElement>>, params)
      seenMask = 15
    } else {
      var decoding = true
      while (decoding) {
        // Otherwise keys may arrive in any order, and a repeated string key overwrites its earlier
        // value. An index outside 0 to 3 throws UnknownFieldException.
        when (val inputIndex = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            kind = input.decodeStringElement(descriptor, 0)
            seenMask = seenMask or 1
          }

          1 -> {
            target = input.decodeStringElement(descriptor, 1)
            seenMask = seenMask or 2
          }

          2 -> {
            labelKey = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, labelKey)
            seenMask = seenMask or 4
          }

          3 -> {
            params = input.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<Map<String, kotlinx.serialization.json.JsonElement>>, params)
            seenMask = seenMask or 8
          }

          else -> throw UnknownFieldException(inputIndex)
        }
      }
    }
    input.endStructure(descriptor)
    // The nulls here only mean a key was absent; absent elements take the class defaults.
    return HomeUiActionDto(kind ?: "", target ?: "", labelKey, params ?: emptyMap())
  }

  override fun serialize(encoder: Encoder, value: HomeUiActionDto) {
    val serializers = HomeUiActionDto.serializers()
    val kind = value.kind
    val target = value.target
    val labelKey = value.labelKey
    val params = value.params
    val output = encoder.beginStructure(descriptor)
    // Example: a kind of "" is left out unless the encoder wants defaults, and decoding that
    // output gives "" again.
    if (output.shouldEncodeElementDefault(descriptor, 0) || kind != "") {
      output.encodeStringElement(descriptor, 0, kind)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || target != "") {
      output.encodeStringElement(descriptor, 1, target)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || labelKey != null) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, labelKey)
    }
    // The test is equality, so any empty params map counts as the default and is omitted.
    if (output.shouldEncodeElementDefault(descriptor, 3) || params != emptyMap<String, kotlinx.serialization.json.JsonElement>()) {
      output.encodeSerializableElement(descriptor, 3, serializers[3].value as SerializationStrategy<Map<String, kotlinx.serialization.json.JsonElement>>, params)
    }
    output.endStructure(descriptor)
  }
}
