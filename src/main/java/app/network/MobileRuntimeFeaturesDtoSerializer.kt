/*
 * Converts MobileRuntimeFeaturesDto to and from a structured format in which all four elements are
 * optional: a map provider name and three string lists. deserialize reads the elements in
 * descriptor order or by index. It then replaces each absent element with its default, which is a
 * fixed provider string or an empty list. serialize uses the same defaults: it writes an element
 * only when the value differs from its default or the encoder asks for defaults, so an omitted
 * element decodes back to that same default. The list elements use serializers taken by index from
 * MobileRuntimeFeaturesDto.serializers().
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object MobileRuntimeFeaturesDtoSerializer : GeneratedSerializer<MobileRuntimeFeaturesDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.telnelia.get_info.network.backend.MobileRuntimeFeaturesDto", this, 4).apply {
    addElement("map_provider", isOptional = true)
    addElement("supported_countries", isOptional = true)
    addElement("country_catalog", isOptional = true)
    addElement("supported_languages", isOptional = true)
  }

  /**
   * Index 0 is a plain string. Indices 1 to 3 reuse the entries at the same positions in
   * MobileRuntimeFeaturesDto.serializers(), which deserialize and serialize cast to list-of-string
   * strategies.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = MobileRuntimeFeaturesDto.serializers()
    return arrayOf(StringSerializer,
                   serializers[1].value,
                   serializers[2].value,
                   serializers[3].value)
  }

  override fun deserialize(decoder: Decoder): MobileRuntimeFeaturesDto {
    // Bit n of seenMask is set once element n has been decoded.
    var seenMask = 0
    var mapProvider: String? = null
    var supportedCountries: List<String>? = null
    var countryCatalog: List<String>? = null
    var supportedLanguages: List<String>? = null
    val serializers = MobileRuntimeFeaturesDto.serializers()
    val input = decoder.beginStructure(descriptor)
    // Sequential mode reads all four elements in order and marks them all; 15 is bits 0 to 3.
    if (input.decodeSequentially()) {
      mapProvider = input.decodeStringElement(descriptor, 0)
      supportedCountries = input.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<String>>, supportedCountries)
      countryCatalog = input.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<List<String>>, countryCatalog)
      supportedLanguages = input.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<String>>, supportedLanguages)
      seenMask = 15
    } else {
      var decoding = true
      while (decoding) {
        // Keys may arrive in any order, and an index outside 0 to 3 throws UnknownFieldException.
        // There is no required-field check, because every element has a default.
        when (val inputIndex = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            mapProvider = input.decodeStringElement(descriptor, 0)
            seenMask = seenMask or 1
          }

          1 -> {
            supportedCountries = input.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<String>>, supportedCountries)
            seenMask = seenMask or 2
          }

          2 -> {
            countryCatalog = input.decodeSerializableElement(descriptor, 2, serializers[2].value as DeserializationStrategy<List<String>>, countryCatalog)
            seenMask = seenMask or 4
          }

          3 -> {
            supportedLanguages = input.decodeSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<String>>, supportedLanguages)
            seenMask = seenMask or 8
          }

          else -> throw UnknownFieldException(inputIndex)
        }
      }
    }
    input.endStructure(descriptor)
    // An absent key arrives here as null and takes the class default.
    return MobileRuntimeFeaturesDto(mapProvider ?: "google", supportedCountries ?: emptyList(), countryCatalog ?: emptyList(), supportedLanguages ?: emptyList())
  }

  override fun serialize(encoder: Encoder, value: MobileRuntimeFeaturesDto) {
    val serializers = MobileRuntimeFeaturesDto.serializers()
    // The values are read into locals in reverse order, but the writes below follow indices 0 to
    // 3, and that sets the order of keys in the output.
    val supportedLanguages = value.supportedLanguages
    val countryCatalog = value.countryCatalog
    val supportedCountries = value.supportedCountries
    val mapProvider = value.mapProvider
    val output = encoder.beginStructure(descriptor)
    // A provider equal to the default string is omitted unless the encoder wants defaults;
    // decoding then restores that same string.
    if (output.shouldEncodeElementDefault(descriptor, 0) || mapProvider != "google") {
      output.encodeStringElement(descriptor, 0, mapProvider)
    }
    // Because the test is equality with an empty list, any empty list is omitted, and an absent
    // key decodes back to an empty list.
    if (output.shouldEncodeElementDefault(descriptor, 1) || supportedCountries != emptyList<String>()) {
      output.encodeSerializableElement(descriptor, 1, serializers[1].value as SerializationStrategy<List<String>>, supportedCountries)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || countryCatalog != emptyList<String>()) {
      output.encodeSerializableElement(descriptor, 2, serializers[2].value as SerializationStrategy<List<String>>, countryCatalog)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || supportedLanguages != emptyList<String>()) {
      output.encodeSerializableElement(descriptor, 3, serializers[3].value as SerializationStrategy<List<String>>, supportedLanguages)
    }
    output.endStructure(descriptor)
  }
}
