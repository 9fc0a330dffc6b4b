/*
 * Converts I18nResponseDto to and from any kotlinx.serialization format through the library's
 * internal GeneratedSerializer interface. The descriptor fixes ten named elements and their
 * indexes, and childSerializers gives the serializer for each index. deserialize reads the
 * elements either in fixed order or one index at a time. It records which ones arrived, then fills
 * each missing one with a default: "en", 1, or an empty JsonObject. serialize skips any element
 * equal to that same default unless the encoder asks for defaults, so the default values in
 * deserialize and serialize must stay identical.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

/**
 * Reads and writes I18nResponseDto as ten optional elements: a locale string, a Long version, and
 * eight JSON object sections.
 */
object I18nResponseDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<I18nResponseDto> {
  /**
   * The third constructor argument, 10, is the element count and must equal the number of
   * addElement calls below; the serial name string is what formats record for this type.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "org.exampledev.get_info.network.backend.I18nResponseDto",
              this,
              10,
          )
          .apply {
            // Every element is flagged optional, so a response may omit any of them. The order
            // here fixes the indexes 0 to 9 used by childSerializers, deserialize and serialize,
            // and all four must change together.
            addElement("locale", true)
            addElement("version", true)
            addElement("common", true)
            addElement("home", true)
            addElement("settings", true)
            addElement("profile", true)
            addElement("ask_promotions", true)
            addElement("questions", true)
            addElement("auth", true)
            addElement("tag", true)
          }

  /**
   * Array position is the element index. Index 0 is String, 1 is Long, and 2 to 9 are JsonObject,
   * matching the decode and encode calls for the same index.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
        kotlinx.serialization.json.JsonObjectSerializer,
    )
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): I18nResponseDto {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var locale: String? = null
    // version starts at 0, not at its default of 1, because the default is chosen later from bit 2
    // of seen rather than from this value.
    var version: Long
    version = 0L
    // The eight JSON sections start as null, so the `?:` in the return can tell a missing section
    // from a decoded one.
    var common: kotlinx.serialization.json.JsonObject? = null
    var home: kotlinx.serialization.json.JsonObject? = null
    var settings: kotlinx.serialization.json.JsonObject? = null
    var profile: kotlinx.serialization.json.JsonObject? = null
    var askPromotions: kotlinx.serialization.json.JsonObject? = null
    var questions: kotlinx.serialization.json.JsonObject? = null
    var auth: kotlinx.serialization.json.JsonObject? = null
    var tag: kotlinx.serialization.json.JsonObject? = null
    // Bit mask of the elements that were present; absent ones take their defaults
    var seen = 0
    // In sequential mode the decoder promises all ten elements in index order. That is why each
    // one is read without a lookup and null is passed as the earlier value.
    if (composite.decodeSequentially()) {
      locale = composite.decodeStringElement(descriptor, 0)
      version = composite.decodeLongElement(descriptor, 1)
      common =
          composite.decodeSerializableElement(
              descriptor,
              2,
              kotlinx.serialization.json.JsonObjectSerializer,
              null,
          )
      home =
          composite.decodeSerializableElement(
              descriptor,
              3,
              kotlinx.serialization.json.JsonObjectSerializer,
              null,
          )
      settings =
          composite.decodeSerializableElement(
              descriptor,
              4,
              kotlinx.serialization.json.JsonObjectSerializer,
              null,
          )
      profile =
          composite.decodeSerializableElement(
              descriptor,
              5,
              kotlinx.serialization.json.JsonObjectSerializer,
              null,
          )
      askPromotions =
          composite.decodeSerializableElement(
              descriptor,
              6,
              kotlinx.serialization.json.JsonObjectSerializer,
              null,
          )
      questions =
          composite.decodeSerializableElement(
              descriptor,
              7,
              kotlinx.serialization.json.JsonObjectSerializer,
              null,
          )
      auth =
          composite.decodeSerializableElement(
              descriptor,
              8,
              kotlinx.serialization.json.JsonObjectSerializer,
              null,
          )
      // This is the last element, so after it the structure holds nothing more to read in
      // sequential mode.
      tag = composite.decodeSerializableElement(descriptor, 9, kotlinx.serialization.json.JsonObjectSerializer, null)
      // 1023 is binary 1111111111, one bit for each of the ten elements.
      seen = 1023
    } else {
      var notDone = true
      while (notDone) {
        // Elements may arrive in any order and some may be missing; each call returns the next
        // present index or DECODE_DONE.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          // DECODE_DONE is the only exit from the loop; any index outside 0 to 9 throws instead.
          kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> notDone = false
          0 -> {
            locale = composite.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            version = composite.decodeLongElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            // The value read so far is passed as the earlier value, so a repeated key reaches the
            // serializer together with its previous result.
            common =
                composite.decodeSerializableElement(
                    descriptor,
                    2,
                    kotlinx.serialization.json.JsonObjectSerializer,
                    common,
                )
            // Index n sets bit 1 shl n: index 2 gives 0x4, and index 9 gives 0x200, which is 512.
            seen = seen or 0x4
          }
          3 -> {
            home =
                composite.decodeSerializableElement(
                    descriptor,
                    3,
                    kotlinx.serialization.json.JsonObjectSerializer,
                    home,
                )
            seen = seen or 0x8
          }
          4 -> {
            settings =
                composite.decodeSerializableElement(
                    descriptor,
                    4,
                    kotlinx.serialization.json.JsonObjectSerializer,
                    settings,
                )
            seen = seen or 0x10
          }
          5 -> {
            profile =
                composite.decodeSerializableElement(
                    descriptor,
                    5,
                    kotlinx.serialization.json.JsonObjectSerializer,
                    profile,
                )
            seen = seen or 0x20
          }
          6 -> {
            askPromotions =
                composite.decodeSerializableElement(
                    descriptor,
                    6,
                    kotlinx.serialization.json.JsonObjectSerializer,
                    askPromotions,
                )
            seen = seen or 0x40
          }
          7 -> {
            questions =
                composite.decodeSerializableElement(
                    descriptor,
                    7,
                    kotlinx.serialization.json.JsonObjectSerializer,
                    questions,
                )
            seen = seen or 0x80
          }
          8 -> {
            auth =
                composite.decodeSerializableElement(
                    descriptor,
                    8,
                    kotlinx.serialization.json.JsonObjectSerializer,
                    auth,
                )
            seen = seen or 0x100
          }
          9 -> {
            tag = composite.decodeSerializableElement(descriptor, 9, kotlinx.serialization.json.JsonObjectSerializer, tag)
            seen = seen or 0x200
          }
          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
    }
    // endStructure runs only after every element has been consumed, on both the sequential and the
    // indexed path.
    composite.endStructure(descriptor)
    // seen tells absent elements, which take the class defaults, from ones that were sent as
    // zero.
    val empty = kotlinx.serialization.json.JsonObject(emptyMap())
    // Only version needs the mask, because 0 is a valid decoded Long; for the others, null already
    // means absent. For example, input with just "version": 0 gives locale "en", version 0 and
    // eight empty objects, while an empty input gives version 1.
    return I18nResponseDto(
        locale ?: "en",
        if (seen and 2 == 0) 1L else version,
        common ?: empty,
        home ?: empty,
        settings ?: empty,
        profile ?: empty,
        askPromotions ?: empty,
        questions ?: empty,
        auth ?: empty,
        tag ?: empty,
    )
  }

  /**
   * An element is written when the encoder reports that defaults should be encoded or when the
   * value differs from the default that deserialize fills in. With defaults not encoded, a value
   * with locale "en", version 1 and all sections empty writes an empty structure, and decoding
   * that gives the same value back.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: I18nResponseDto) {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0) ||
        value.locale != "en"
    ) {
      composite.encodeStringElement(descriptor, 0, value.locale)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) ||
        value.version != 1L
    ) {
      composite.encodeLongElement(descriptor, 1, value.version)
    }
    // JsonObject compares by its content, so any section with no entries counts as the default and
    // is left out.
    if (composite.shouldEncodeElementDefault(descriptor, 2) ||
        value.common != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(
          descriptor,
          2,
          kotlinx.serialization.json.JsonObjectSerializer,
          value.common,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) ||
        value.home != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(
          descriptor,
          3,
          kotlinx.serialization.json.JsonObjectSerializer,
          value.home,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) ||
        value.settings != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(
          descriptor,
          4,
          kotlinx.serialization.json.JsonObjectSerializer,
          value.settings,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) ||
        value.profile != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(
          descriptor,
          5,
          kotlinx.serialization.json.JsonObjectSerializer,
          value.profile,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 6) ||
        value.askPromotions != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(
          descriptor,
          6,
          kotlinx.serialization.json.JsonObjectSerializer,
          value.askPromotions,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) ||
        value.questions != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(
          descriptor,
          7,
          kotlinx.serialization.json.JsonObjectSerializer,
          value.questions,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) ||
        value.auth != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(
          descriptor,
          8,
          kotlinx.serialization.json.JsonObjectSerializer,
          value.auth,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) ||
        value.tag != kotlinx.serialization.json.JsonObject(emptyMap())
    ) {
      composite.encodeSerializableElement(descriptor, 9, kotlinx.serialization.json.JsonObjectSerializer, value.tag)
    }
    // Closes the structure opened by beginStructure, after every element that passed its check has
    // been written.
    composite.endStructure(descriptor)
  }
}
