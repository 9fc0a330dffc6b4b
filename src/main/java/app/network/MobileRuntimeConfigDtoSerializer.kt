/*
 * Encodes and decodes MobileRuntimeConfigDto against a twelve-element descriptor, and the element
 * indices tie together the descriptor, serialize, childSerializers and deserialize, so all four
 * must keep the same order. serialize writes routes on every call and writes each other element
 * only when it differs from the value this serializer treats as its default, or when the encoder
 * asks for defaults. deserialize accepts elements in any order and records each one it reads in a
 * bitmask. It rejects input without routes and fills every absent element from a
 * MobileRuntimeConfigDto built with the decoded routes.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Generated serializer for [MobileRuntimeConfigDto].
@InternalSerializationApi
public object MobileRuntimeConfigDtoSerializer : GeneratedSerializer<MobileRuntimeConfigDto> {
  /**
   * Descriptor for the current serializer.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.network.backend.MobileRuntimeConfigDto",
      MobileRuntimeConfigDtoSerializer, 12).also {
    // Element index equals call order: api_version is 0 and reputation_tier_max_price_paise is 11.
    // The same numbers are used in serialize, childSerializers and deserialize, and as bit
    // positions in deserialize's mask.
    it.addElement("api_version", isOptional = true)
    it.addElement("ttl_seconds", isOptional = true)
    it.addElement("location_push_interval_seconds", isOptional = true)
    it.addElement("auth", isOptional = true)
    it.addElement("features", isOptional = true)
    it.addElement("feed", isOptional = true)
    it.addElement("questionAmount", isOptional = true)
    it.addElement("otp", isOptional = true)
    // routes is the only element marked required, so serialize has no default to skip for it and
    // deserialize throws when it is absent.
    it.addElement("routes", isOptional = false)
    it.addElement("asset_versions", isOptional = true)
    it.addElement("answerer_ping", isOptional = true)
    it.addElement("reputation_tier_max_price_paise", isOptional = true)
  }

  /**
   * Encodes [value]; optional elements equal to their defaults are skipped unless the encoder
   * asks for defaults.
   */
  public override fun serialize(encoder: Encoder, `value`: MobileRuntimeConfigDto) {
    // Everything written between beginStructure and endStructure belongs to this one object, and
    // endStructure must come last so the format can close it.
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Only entry 11 of this table is read below, for the List<Long> element.
    val serializationStrategy = MobileRuntimeConfigDto.childSerializers
    // Each optional element follows one pattern: write it when the encoder wants defaults, or when
    // the value differs from the compared default.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.apiVersion !=
        "v1") {
      compositeEncoder.encodeStringElement(descriptor, 0, value.apiVersion)
    }
    // For example, a ttlSeconds of 3600 is left out by an encoder that does not encode defaults,
    // while 1800 is written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.ttlSeconds !=
        3600L) {
      compositeEncoder.encodeLongElement(descriptor, 1, value.ttlSeconds)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) ||
        value.locationPushIntervalSeconds != 300) {
      compositeEncoder.encodeIntElement(descriptor, 2, value.locationPushIntervalSeconds)
    }
    // Nested objects are compared with != against a freshly built no-argument instance, so a value
    // that equals MobileRuntimeAuthDto() by its equals is omitted.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.auth != MobileRuntimeAuthDto()) {
      compositeEncoder.encodeSerializableElement(descriptor, 3, MobileRuntimeAuthDtoSerializer,
          value.auth)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.features !=
        MobileRuntimeFeaturesDto()) {
      compositeEncoder.encodeSerializableElement(descriptor, 4, MobileRuntimeFeaturesDtoSerializer,
          value.features)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.feed !=
        MobileRuntimeFeedDto()) {
      compositeEncoder.encodeSerializableElement(descriptor, 5, MobileRuntimeFeedDtoSerializer,
          value.feed)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.questionAmount !=
        MobileRuntimeQuestionAmountDto()) {
      compositeEncoder.encodeSerializableElement(descriptor, 6,
          MobileRuntimeQuestionAmountDtoSerializer, value.questionAmount)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.otp !=
        MobileRuntimeOtpDto()) {
      compositeEncoder.encodeSerializableElement(descriptor, 7, MobileRuntimeOtpDtoSerializer,
          value.otp)
    }
    // routes has no guard and is written on every call, which matches its required status in the
    // descriptor.
    compositeEncoder.encodeSerializableElement(descriptor, 8, MobileRoutesConfigSerializer,
        value.routes)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.assetVersions !=
        AssetVersionsDto()) {
      compositeEncoder.encodeSerializableElement(descriptor, 9, AssetVersionsDtoSerializer,
          value.assetVersions)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.answererPing !=
        MobileAnswererPingDto()) {
      compositeEncoder.encodeSerializableElement(descriptor, 10, MobileAnswererPingDtoSerializer,
          value.answererPing)
    }
    // The list is compared by content: the same five values in the same order are skipped, while a
    // reordered or shorter list is written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) ||
        value.reputationTierMaxPricePaise != listOf(100L, 200L, 300L, 400L, 500L)) {
      compositeEncoder.encodeSerializableElement(descriptor, 11,
          serializationStrategy[11].value as SerializationStrategy<List<Long>>,
          value.reputationTierMaxPricePaise)
    }
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Returns an array with child serializers.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
      val serializationStrategy = MobileRuntimeConfigDto.childSerializers
      // This order must match the descriptor indices, because entry n is the serializer for
      // element n; inserting an entry shifts every later one.
      return arrayOf(String.serializer(), Long.serializer(), Int.serializer(),
          MobileRuntimeAuthDtoSerializer,
          MobileRuntimeFeaturesDtoSerializer, MobileRuntimeFeedDtoSerializer,
          MobileRuntimeQuestionAmountDtoSerializer, MobileRuntimeOtpDtoSerializer,
          MobileRoutesConfigSerializer, AssetVersionsDtoSerializer, MobileAnswererPingDtoSerializer,
          serializationStrategy[11].value)
  }

  /**
   * Returns the serializers for generic type parameters; this class has none.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Decodes a [MobileRuntimeConfigDto] from the [decoder]; the bitmask records which elements
   * were present.
   */
  public override fun deserialize(decoder: Decoder): MobileRuntimeConfigDto {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializationStrategy = MobileRuntimeConfigDto.childSerializers
    var i: Int
    var bitMask0: Int
    var str: String? = null
    // Object-typed elements start as null, so null later means not read. The Long and Int start at
    // 0, which could also be a real value, so those two rely on the bitmask instead.
    var long: Long = 0L
    var int: Int = 0
    var authConfigDto: MobileRuntimeAuthDto? = null
    var mobileRuntimeFeaturesDto: MobileRuntimeFeaturesDto? = null
    var mobileRuntimeFeedDto: MobileRuntimeFeedDto? = null
    var mobileRuntimeQuestionAmountDto: MobileRuntimeQuestionAmountDto? = null
    var mobileRuntimeOtpDto: MobileRuntimeOtpDto? = null
    var mobileRoutesConfigDto: MobileRoutesConfigDto? = null
    var assetVersionsDto: AssetVersionsDto? = null
    var mobileAnswererPingDto: MobileAnswererPingDto? = null
    var list: List<Long>? = null
    // Sequential mode is used only by formats that promise every element in descriptor order, so
    // all twelve are read back to back without index lookups.
    if(compositeDecoder.decodeSequentially()) {
      str = compositeDecoder.decodeStringElement(descriptor, 0)
      long = compositeDecoder.decodeLongElement(descriptor, 1)
      int = compositeDecoder.decodeIntElement(descriptor, 2)
      // null is passed as the previous value because in this mode each element is read exactly
      // once, so there is nothing to merge with.
      authConfigDto = compositeDecoder.decodeSerializableElement(descriptor, 3,
          MobileRuntimeAuthDtoSerializer, null)
      mobileRuntimeFeaturesDto = compositeDecoder.decodeSerializableElement(descriptor, 4,
          MobileRuntimeFeaturesDtoSerializer, null)
      mobileRuntimeFeedDto = compositeDecoder.decodeSerializableElement(descriptor, 5,
          MobileRuntimeFeedDtoSerializer, null)
      mobileRuntimeQuestionAmountDto = compositeDecoder.decodeSerializableElement(descriptor, 6,
          MobileRuntimeQuestionAmountDtoSerializer, null)
      mobileRuntimeOtpDto = compositeDecoder.decodeSerializableElement(descriptor, 7,
          MobileRuntimeOtpDtoSerializer, null)
      mobileRoutesConfigDto = compositeDecoder.decodeSerializableElement(descriptor, 8,
          MobileRoutesConfigSerializer, null)
      assetVersionsDto = compositeDecoder.decodeSerializableElement(descriptor, 9,
          AssetVersionsDtoSerializer, null)
      mobileAnswererPingDto = compositeDecoder.decodeSerializableElement(descriptor, 10,
          MobileAnswererPingDtoSerializer, null)
      list = compositeDecoder.decodeSerializableElement(descriptor, 11,
          serializationStrategy[11].value as DeserializationStrategy<List<Long>>, null)
      // 4095 is 0xFFF, the low twelve bits set, which marks every element as read.
      bitMask0 = 4095
    }
    else {
      bitMask0 = 0
      i = 1
      while(i != 0) {
        // The decoder returns the index of the next element in input order, or -1 when the object
        // is finished; any other value falls to the else branch and throws UnknownFieldException.
        val index = compositeDecoder.decodeElementIndex(descriptor)
        when(index) {
          -1 -> i = 0
          0 -> {
            str = compositeDecoder.decodeStringElement(descriptor, 0)
            // Bit n is set for element n: 1 for index 0, 2 for index 1, and so on up to 2048 for
            // index 11.
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            long = compositeDecoder.decodeLongElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            int = compositeDecoder.decodeIntElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            // The value read so far is passed back as the previous value, so if a key appears
            // twice the decoder receives the earlier object and may merge it or replace it.
            authConfigDto = compositeDecoder.decodeSerializableElement(descriptor, 3,
                MobileRuntimeAuthDtoSerializer, authConfigDto)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            mobileRuntimeFeaturesDto = compositeDecoder.decodeSerializableElement(descriptor, 4,
                MobileRuntimeFeaturesDtoSerializer, mobileRuntimeFeaturesDto)
            bitMask0 = bitMask0 or 16
          }
          5 -> {
            mobileRuntimeFeedDto = compositeDecoder.decodeSerializableElement(descriptor, 5,
                MobileRuntimeFeedDtoSerializer, mobileRuntimeFeedDto)
            bitMask0 = bitMask0 or 32
          }
          6 -> {
            mobileRuntimeQuestionAmountDto = compositeDecoder.decodeSerializableElement(descriptor,
                6, MobileRuntimeQuestionAmountDtoSerializer, mobileRuntimeQuestionAmountDto)
            bitMask0 = bitMask0 or 64
          }
          7 -> {
            mobileRuntimeOtpDto = compositeDecoder.decodeSerializableElement(descriptor, 7,
                MobileRuntimeOtpDtoSerializer, mobileRuntimeOtpDto)
            bitMask0 = bitMask0 or 128
          }
          8 -> {
            mobileRoutesConfigDto = compositeDecoder.decodeSerializableElement(descriptor, 8,
                MobileRoutesConfigSerializer, mobileRoutesConfigDto)
            bitMask0 = bitMask0 or 256
          }
          9 -> {
            assetVersionsDto = compositeDecoder.decodeSerializableElement(descriptor, 9,
                AssetVersionsDtoSerializer, assetVersionsDto)
            bitMask0 = bitMask0 or 512
          }
          10 -> {
            mobileAnswererPingDto = compositeDecoder.decodeSerializableElement(descriptor, 10,
                MobileAnswererPingDtoSerializer, mobileAnswererPingDto)
            bitMask0 = bitMask0 or 1024
          }
          11 -> {
            list = compositeDecoder.decodeSerializableElement(descriptor, 11,
                serializationStrategy[11].value as DeserializationStrategy<List<Long>>, list)
            bitMask0 = bitMask0 or 2048
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // bitMask0 tells read elements from placeholders; absent ones take the class defaults.
    if (bitMask0 and 0x100 == 0) throwMissingFieldException(bitMask0, 0x100, descriptor)
    // One instance built with only routes supplies the class defaults for every absent element.
    // The !! holds because bit 8 is set only after routes has been decoded into this variable.
    val defaults = MobileRuntimeConfigDto(routes = mobileRoutesConfigDto!!)
    // Object elements fall back when their variable is still null, but ttlSeconds and
    // locationPushIntervalSeconds check their bit, so an explicit 0 in the input is kept. For
    // example, input with only routes and ttl_seconds 0 gives mask 0x102, a ttlSeconds of 0, and
    // every other value from defaults.
    return MobileRuntimeConfigDto(str ?: defaults.apiVersion,
        if (bitMask0 and 2 == 0) defaults.ttlSeconds else long,
        if (bitMask0 and 4 == 0) defaults.locationPushIntervalSeconds else int,
        authConfigDto ?: defaults.auth, mobileRuntimeFeaturesDto ?: defaults.features,
        mobileRuntimeFeedDto ?: defaults.feed, mobileRuntimeQuestionAmountDto ?: defaults.questionAmount,
        mobileRuntimeOtpDto ?: defaults.otp, mobileRoutesConfigDto, assetVersionsDto ?: defaults.assetVersions,
        mobileAnswererPingDto ?: defaults.answererPing, list ?: defaults.reputationTierMaxPricePaise)
  }
}
