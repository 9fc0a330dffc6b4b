/*
 * Converts MobileRuntimeConfigState, which holds TTL, fetch time, location push interval, auth,
 * features, feed, question amount, OTP, route, notification, answerer-ping and price-tier
 * settings, to and from a structured format. deserialize reads elements either sequentially or by
 * index into locals that start at 0 or null, tracks the elements it saw in a 15-bit mask, and
 * passes the mask and values positionally to the constructor. serialize always writes the eight
 * required elements. It writes each of the seven optional ones only when the format asks for
 * defaults or the value differs from a fixed literal.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.config

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes MobileRuntimeConfigState as 15 ordered elements. An element's index is its position in
 * this descriptor, and childSerializers, deserialize and serialize must use the same index for it.
 */
object MobileRuntimeConfigStateSerializer : GeneratedSerializer<MobileRuntimeConfigState> {
  /**
   * isOptional is true for exactly the seven elements that serialize may leave out: 0, 3 and 10
   * through 14.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.get_info.config.MobileRuntimeConfigState", this, 15)
    .apply {
    addElement("apiVersion", isOptional = true)
    addElement("ttlSeconds", isOptional = false)
    addElement("fetchedAtMillis", isOptional = false)
    addElement("locationPushIntervalSeconds", isOptional = true)
    addElement("auth", isOptional = false)
    addElement("features", isOptional = false)
    addElement("feed", isOptional = false)
    addElement("questionAmount", isOptional = false)
    addElement("otp", isOptional = false)
    addElement("routes", isOptional = false)
    addElement("notifications", isOptional = true)
    addElement("defaultAnswererPingCount", isOptional = true)
    addElement("answererPingCountMin", isOptional = true)
    addElement("answererPingCountMax", isOptional = true)
    addElement("reputationTierMaxPricePaise", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Element 14 is a list of Longs. deserialize and serialize
    // cast the same slot.
    val p = ListSerializer(Long.serializer())
    return arrayOf(
      StringSerializer,
      LongSerializer,
      LongSerializer,
      IntSerializer,
      MobileRuntimeAuthConfig.serializer(),
      MobileRuntimeFeaturesConfig.serializer(),
      MobileRuntimeFeedConfigSerializer,
      MobileRuntimeQuestionAmountConfigSerializer,
      MobileRuntimeOtpConfigSerializer,
      MobileRoutesConfig.serializer(),
      MobileNotificationsConfigSerializer,
      IntSerializer,
      IntSerializer,
      IntSerializer,
      p,
    )
  }

  override fun deserialize(decoder: Decoder): MobileRuntimeConfigState {
    // The property is copied into a local, and decoder is rebound to the composite decoder. After
    // this, every decoder call in this method goes to the structure opened here, and the parameter
    // is no longer reachable by that name.
    val descriptor: SerialDescriptor = descriptor
    val decoder = decoder.beginStructure(descriptor)
    val p = ListSerializer(Long.serializer())
    // These starting values are what the constructor receives for elements absent from the input,
    // and bitMask0 tells it which ones were absent.
    var apiVersion: String? = null
    var ttlSeconds: Long = 0L
    var fetchedAtMillis: Long = 0L
    var locationPushIntervalSeconds: Int = 0
    var auth: MobileRuntimeAuthConfig? = null
    var features: MobileRuntimeFeaturesConfig? = null
    var feed: MobileRuntimeFeedConfig? = null
    var questionAmount: MobileRuntimeQuestionAmountConfig? = null
    var otp: OtpConfig? = null
    var routes: MobileRoutesConfig? = null
    var notifications: MobileNotificationsConfig? = null
    var defaultAnswererPingCount: Int = 0
    var answererPingCountMin: Int = 0
    var answererPingCountMax: Int = 0
    var reputationTierMaxPricePaise: List<Long>? = null
    var bitMask0: Int = 0
    // In sequential mode the format delivers all 15 elements in index order, so each read runs
    // once and bitMask0 becomes 0b111_1111_1111_1111, which is 0x7FFF, bits 0 through 14.
    if (decoder.decodeSequentially()) {
      apiVersion = decoder.decodeStringElement(descriptor, 0)
      ttlSeconds = decoder.decodeLongElement(descriptor, 1)
      fetchedAtMillis = decoder.decodeLongElement(descriptor, 2)
      locationPushIntervalSeconds = decoder.decodeIntElement(descriptor, 3)
      auth = decoder.decodeSerializableElement(descriptor, 4, MobileRuntimeAuthConfig.serializer(), null)
      features = decoder.decodeSerializableElement(descriptor, 5, MobileRuntimeFeaturesConfig.serializer(), null)
      feed = decoder.decodeSerializableElement(descriptor, 6, MobileRuntimeFeedConfigSerializer, null)
      questionAmount = decoder.decodeSerializableElement(descriptor, 7, MobileRuntimeQuestionAmountConfigSerializer, null)
      otp = decoder.decodeSerializableElement(descriptor, 8, MobileRuntimeOtpConfigSerializer, null)
      routes = decoder.decodeSerializableElement(descriptor, 9, MobileRoutesConfig.serializer(), null)
      notifications = decoder.decodeSerializableElement(descriptor, 10, MobileNotificationsConfigSerializer, null)
      defaultAnswererPingCount = decoder.decodeIntElement(descriptor, 11)
      answererPingCountMin = decoder.decodeIntElement(descriptor, 12)
      answererPingCountMax = decoder.decodeIntElement(descriptor, 13)
      // The cast is unchecked; p is the List<Long> serializer.
      reputationTierMaxPricePaise = decoder.decodeSerializableElement(descriptor, 14, p as DeserializationStrategy<List<Long>>, null)
      bitMask0 = 0b111_1111_1111_1111
    } else {
      var done = false
      while (!done) {
        // Bit n of bitMask0 stands for element n. Input with only ttlSeconds, fetchedAtMillis and
        // auth sets bits 1, 2 and 4, giving 0b1_0110, which is 22. An index of -1 stops the loop,
        // and any index not listed throws UnknownFieldException.
        when (val index = decoder.decodeElementIndex(descriptor)) {
          -1 -> done = true
          0 -> {
            apiVersion = decoder.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            ttlSeconds = decoder.decodeLongElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            fetchedAtMillis = decoder.decodeLongElement(descriptor, 2)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            locationPushIntervalSeconds = decoder.decodeIntElement(descriptor, 3)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            // Each nested element passes its current local as the previous value, so if the input
            // repeats an element, the second decode receives the first result.
            auth = decoder.decodeSerializableElement(descriptor, 4, MobileRuntimeAuthConfig.serializer(), auth)
            bitMask0 = bitMask0 or 0b1_0000
          }
          5 -> {
            features = decoder.decodeSerializableElement(descriptor, 5, MobileRuntimeFeaturesConfig.serializer(), features)
            bitMask0 = bitMask0 or 0b10_0000
          }
          6 -> {
            feed = decoder.decodeSerializableElement(descriptor, 6, MobileRuntimeFeedConfigSerializer, feed)
            bitMask0 = bitMask0 or 0b100_0000
          }
          7 -> {
            questionAmount = decoder.decodeSerializableElement(descriptor, 7, MobileRuntimeQuestionAmountConfigSerializer, questionAmount)
            bitMask0 = bitMask0 or 0b1000_0000
          }
          8 -> {
            otp = decoder.decodeSerializableElement(descriptor, 8, MobileRuntimeOtpConfigSerializer, otp)
            bitMask0 = bitMask0 or 0b1_0000_0000
          }
          9 -> {
            routes = decoder.decodeSerializableElement(descriptor, 9, MobileRoutesConfig.serializer(), routes)
            bitMask0 = bitMask0 or 0b10_0000_0000
          }
          10 -> {
            notifications = decoder.decodeSerializableElement(descriptor, 10, MobileNotificationsConfigSerializer, notifications)
            bitMask0 = bitMask0 or 0b100_0000_0000
          }
          11 -> {
            defaultAnswererPingCount = decoder.decodeIntElement(descriptor, 11)
            bitMask0 = bitMask0 or 0b1000_0000_0000
          }
          12 -> {
            answererPingCountMin = decoder.decodeIntElement(descriptor, 12)
            bitMask0 = bitMask0 or 0b1_0000_0000_0000
          }
          13 -> {
            answererPingCountMax = decoder.decodeIntElement(descriptor, 13)
            bitMask0 = bitMask0 or 0b10_0000_0000_0000
          }
          14 -> {
            // The list read so far is passed as the previous value, the same as for the nested
            // config elements above.
            reputationTierMaxPricePaise = decoder.decodeSerializableElement(descriptor, 14, p as DeserializationStrategy<List<Long>>, reputationTierMaxPricePaise)
            bitMask0 = bitMask0 or 0b100_0000_0000_0000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure closes the structure opened by beginStructure and must follow the last element
    // read.
    decoder.endStructure(descriptor)
    // The arguments are positional, so their order must match the constructor's parameter order:
    // the mask first, then the values in element index order.
    return MobileRuntimeConfigState(
      bitMask0,
      apiVersion,
      ttlSeconds,
      fetchedAtMillis,
      locationPushIntervalSeconds,
      auth,
      features,
      feed,
      questionAmount,
      otp,
      routes,
      notifications,
      defaultAnswererPingCount,
      answererPingCountMin,
      answererPingCountMax,
      reputationTierMaxPricePaise,
    )
  }

  override fun serialize(encoder: Encoder, value: MobileRuntimeConfigState) {
    val output = encoder.beginStructure(descriptor)
    // p is the same List<Long> serializer that childSerializers and deserialize use for element
    // 14.
    val p = ListSerializer(Long.serializer())
    // Optional fields holding their default value are skipped unless the format asks for defaults.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.apiVersion != "v1") {
      output.encodeStringElement(descriptor, 0, value.apiVersion)
    }
    // ttlSeconds and fetchedAtMillis are required and written unconditionally, as are elements 4
    // through 9 below.
    output.encodeLongElement(descriptor, 1, value.ttlSeconds)
    output.encodeLongElement(descriptor, 2, value.fetchedAtMillis)
    // Each literal in these checks must equal the value MobileRuntimeConfigState uses for an absent element.
    // Otherwise a skipped value reads back differently: for example, an answererPingCountMin of 3
    // is omitted and must decode as 3.
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.locationPushIntervalSeconds != 300) {
      output.encodeIntElement(descriptor, 3, value.locationPushIntervalSeconds)
    }
    output.encodeSerializableElement(descriptor, 4, MobileRuntimeAuthConfig.serializer(), value.auth)
    output.encodeSerializableElement(descriptor, 5, MobileRuntimeFeaturesConfig.serializer(), value.features)
    output.encodeSerializableElement(descriptor, 6, MobileRuntimeFeedConfigSerializer, value.feed)
    output.encodeSerializableElement(descriptor, 7, MobileRuntimeQuestionAmountConfigSerializer, value.questionAmount)
    output.encodeSerializableElement(descriptor, 8, MobileRuntimeOtpConfigSerializer, value.otp)
    output.encodeSerializableElement(descriptor, 9, MobileRoutesConfig.serializer(), value.routes)
    // This test relies on MobileNotificationsConfig's equals: notifications is left out only when
    // it equals a freshly built no-argument instance.
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.notifications != MobileNotificationsConfig()) {
      output.encodeSerializableElement(descriptor, 10, MobileNotificationsConfigSerializer, value.notifications)
    }
    // Elements 11 to 13 use the literals 2, 3 and 25. With default encoding off, a
    // defaultAnswererPingCount of 2 writes nothing, while 4 is written.
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.defaultAnswererPingCount != 2) {
      output.encodeIntElement(descriptor, 11, value.defaultAnswererPingCount)
    }
    if (output.shouldEncodeElementDefault(descriptor, 12) || value.answererPingCountMin != 3) {
      output.encodeIntElement(descriptor, 12, value.answererPingCountMin)
    }
    if (output.shouldEncodeElementDefault(descriptor, 13) || value.answererPingCountMax != 25) {
      output.encodeIntElement(descriptor, 13, value.answererPingCountMax)
    }
    // List equality compares element by element, so only 100, 200, 300, 400, 500 in that order is
    // skipped. The same values in another order, or a list with an extra tier, are written.
    if (output.shouldEncodeElementDefault(descriptor, 14) ||
      value.reputationTierMaxPricePaise != listOf(100L, 200L, 300L, 400L, 500L)) {
      // This cast mirrors the one in deserialize, in the write direction, on the same slot 14.
      output.encodeSerializableElement(descriptor, 14, p as SerializationStrategy<List<Long>>, value.reputationTierMaxPricePaise)
    }
    // endStructure must come after the last element write, including when every optional element
    // was skipped.
    output.endStructure(descriptor)
  }
}
