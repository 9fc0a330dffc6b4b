/*
 * Converts HomeUiLayoutDto to and from any kotlinx.serialization format through an eight-element
 * descriptor, a child serializer list, and encode and decode routines that all address fields by
 * the same indices 0 to 7. Serializing writes a field only when it differs from its default or
 * when the format asks for defaults. Deserializing starts every field at that same default and
 * overwrites whatever the input supplies. The defaults therefore appear in the serialize checks,
 * the deserialize locals and the constructor fallbacks, and these must be kept in step. Both list
 * fields get their element serializers from HomeUiLayoutDto.serializers.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object HomeUiLayoutDtoSerializer : GeneratedSerializer<HomeUiLayoutDto> {
  /**
   * Element names are the wire keys, and their order here fixes the index each method below uses.
   * The true flag marks every element optional, which matches deserialize filling in a default for
   * any absent key.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.HomeUiLayoutDto",
      this, 8).apply {
    addElement("layout_id", true)
    addElement("schema_version", true)
    addElement("layout_version", true)
    addElement("locale", true)
    addElement("required_namespaces", true)
    addElement("default_feed_filter", true)
    addElement("components", true)
    addElement("sticky_panel", true)
  }

  /**
   * The order must match the descriptor indices, since formats that inspect child serializers look
   * them up by position. Locale's serializer is nullable because locale is the only field that may
   * hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = HomeUiLayoutDto.serializers
    return arrayOf(StringSerializer, IntSerializer, IntSerializer, StringSerializer.nullable,
        serializers[4].value, StringSerializer, serializers[6].value, BooleanSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: HomeUiLayoutDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    val serializers = HomeUiLayoutDto.serializers
    // Example: when defaults are not requested, a layoutId of "home" is skipped and "feed" is
    // written under layout_id.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.layoutId != "home") {
      output.encodeStringElement(serialDesc, 0, value.layoutId)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.schemaVersion != 1) {
      output.encodeIntElement(serialDesc, 1, value.schemaVersion)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || value.layoutVersion != 1) {
      output.encodeIntElement(serialDesc, 2, value.layoutVersion)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || value.locale != null) {
      output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.locale)
    }
    // This uses list equality, so any empty list counts as the default and is left out of the
    // output.
    if (output.shouldEncodeElementDefault(serialDesc, 4) || value.requiredNamespaces !=
        emptyList<String>()) {
      // The unchecked cast depends on entry 4 of HomeUiLayoutDto.serializers handling
      // List<String>; entry 6 below must likewise handle List<HomeUiComponentDto>.
      output.encodeSerializableElement(serialDesc, 4,
          serializers[4].value as SerializationStrategy<List<String>>,
          value.requiredNamespaces)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 5) || value.defaultFeedFilter != "live") {
      output.encodeStringElement(serialDesc, 5, value.defaultFeedFilter)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 6) || value.components !=
        emptyList<HomeUiComponentDto>()) {
      output.encodeSerializableElement(serialDesc, 6,
          serializers[6].value as SerializationStrategy<List<HomeUiComponentDto>>,
          value.components)
    }
    // stickyPanel defaults to false, so it is written only when true, unless the format requests
    // defaults.
    if (output.shouldEncodeElementDefault(serialDesc, 7) || value.stickyPanel) {
      output.encodeBooleanElement(serialDesc, 7, value.stickyPanel)
    }
    output.endStructure(serialDesc)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): HomeUiLayoutDto {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    val serializers = HomeUiLayoutDto.serializers
    // Fields absent from the input keep their declared defaults
    var local0: String? = "home"
    var local1: Int? = 1
    var local2: Int? = 1
    var local3: String? = null
    var local4: List<String>? = null
    var local5: String? = "live"
    var local6: List<HomeUiComponentDto>? = null
    var local7: Boolean? = false
    // This is true only when the format promises every element in index order, so each element is
    // read exactly once with no key lookup. Otherwise the loop below reads keys in any order, and
    // absent keys keep their starting values.
    if (input.decodeSequentially()) {
      local0 = input.decodeStringElement(serialDesc, 0)
      local1 = input.decodeIntElement(serialDesc, 1)
      local2 = input.decodeIntElement(serialDesc, 2)
      local3 = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, local3)
      local4 = input.decodeSerializableElement(serialDesc, 4,
          serializers[4].value as DeserializationStrategy<List<String>>, local4)
      local5 = input.decodeStringElement(serialDesc, 5)
      local6 = input.decodeSerializableElement(serialDesc, 6,
          serializers[6].value as DeserializationStrategy<List<HomeUiComponentDto>>, local6)
      local7 = input.decodeBooleanElement(serialDesc, 7)
    }
    else {
      var done = false
      while (!done) {
        // Any index outside 0 to 7 stops decoding with UnknownFieldException. For a repeated
        // primitive key, the last value read wins.
        when (val index = input.decodeElementIndex(serialDesc)) {
          0 -> local0 = input.decodeStringElement(serialDesc, 0)
          1 -> local1 = input.decodeIntElement(serialDesc, 1)
          2 -> local2 = input.decodeIntElement(serialDesc, 2)
          3 -> local3 = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, local3)
          4 -> local4 = input.decodeSerializableElement(serialDesc, 4,
              serializers[4].value as DeserializationStrategy<List<String>>, local4)
          5 -> local5 = input.decodeStringElement(serialDesc, 5)
          6 -> local6 = input.decodeSerializableElement(serialDesc, 6,
              serializers[6].value as DeserializationStrategy<List<HomeUiComponentDto>>, local6)
          7 -> local7 = input.decodeBooleanElement(serialDesc, 7)
          CompositeDecoder.DECODE_DONE -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(serialDesc)
    // The !! checks cannot fail, because every non-list local except locale starts non-null and is
    // only assigned non-null decoder results. The lists fall back to empty here, so an absent key
    // yields an empty list.
    return HomeUiLayoutDto(layoutId = local0!!, schemaVersion = local1!!, layoutVersion = local2!!,
        locale = local3, requiredNamespaces = local4 ?: emptyList(), defaultFeedFilter = local5!!,
        components = local6 ?: emptyList(), stickyPanel = local7!!)
  }
}
